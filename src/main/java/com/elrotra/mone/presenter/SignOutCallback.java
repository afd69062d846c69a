/*
 * Receives the status of a Google sign-out started by RegistrationPresenter and takes no action on
 * it, whether it succeeded or not.
 */
package com.elrotra.mone.presenter;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class SignOutCallback implements ResultCallback<Status>
{
final RegistrationPresenter presenter;

SignOutCallback(RegistrationPresenter paramRegistrationPresenter)
{
  this.presenter = paramRegistrationPresenter;
}

@Override
public void onResult(Status paramStatus) {}
}
