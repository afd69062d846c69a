/*
 * A ResultCallback whose onResult ignores the Status it receives; it keeps only a reference to
 * SocialLoginPresenter.
 */
package com.elrotra.mone.presenter;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class SilentStatusCallbackAlt implements ResultCallback<Status> {
    final SocialLoginPresenter owner;

    SilentStatusCallbackAlt(final SocialLoginPresenter socialLoginPresenter) {
        owner = socialLoginPresenter;
    }

    @Override
    public void onResult(Status status) {
        // The result is ignored.
    }
}
