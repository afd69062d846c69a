/*
 * Finishes a Firebase credential sign-in for SocialLoginPresenter. A failed task logs its
 * exception and shows "Authentication failed", and progress is hidden whether or not the sign-in
 * succeeded.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class FirebaseAuthCallback implements OnCompleteListener<AuthResult> {
    final SocialLoginPresenter owner;

    FirebaseAuthCallback(final SocialLoginPresenter socialLoginPresenter) {
        owner = socialLoginPresenter;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {

        if (!task.isSuccessful()) {
            Logger.error("signInWithCredential", task.getException().toString());
            owner.loginView.showError("Authentication failed");
        }
        owner.loginView.hideProgress();
    }
}
