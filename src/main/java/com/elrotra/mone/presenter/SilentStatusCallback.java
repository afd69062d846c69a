/*
 * Receives a Google Play services Status result for SocialLoginPresenter and discards it, so the
 * call it is given to has no visible outcome.
 */
package com.elrotra.mone.presenter;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class SilentStatusCallback implements ResultCallback<Status> {
    final SocialLoginPresenter owner;

    SilentStatusCallback(final SocialLoginPresenter socialLoginPresenter) {
        owner = socialLoginPresenter;
    }

    @Override
    public void onResult(Status status) {
        // The result is ignored.
    }
}
