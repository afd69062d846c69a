/*
 * Receives the status of a Google access revocation started by RegistrationPresenter and takes no
 * action on it.
 */
package com.elrotra.mone.presenter;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class RevokeAccessCallback
  implements ResultCallback<Status>
{
  final RegistrationPresenter presenter;
  
  RevokeAccessCallback(RegistrationPresenter paramRegistrationPresenter)
  {
    this.presenter = paramRegistrationPresenter;
  }
  
  @Override
  public void onResult(Status paramStatus) {}
}
