/*
 * Runnable tied to a ProfileUpdatePresenter; onEvent(UpdateCustomerInfoResponse) posts one to the
 * main looper after saving the updated profile.
 */
package com.elrotra.mone.presenter;

class ProfileRefreshTask implements Runnable {
    final ProfileUpdatePresenter presenter;

    ProfileRefreshTask(ProfileUpdatePresenter profileUpdatePresenter) {
        presenter = profileUpdatePresenter;
    }

    @Override
    public void run() {
        // no-op
    }
}
