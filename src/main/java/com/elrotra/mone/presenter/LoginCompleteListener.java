/*
 * Firebase sign-in completion callback for RegistrationPresenter. On failure it logs the task's
 * exception and shows "Authentication failed"; in both cases it then hides the presenter's
 * progress indicator.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    final RegistrationPresenter presenter;

    LoginCompleteListener(RegistrationPresenter p) {
        this.presenter = p;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            Logger.error("signInWithCredential", task.getException().toString());
            this.presenter.view.showError("Authentication failed");
        }
        this.presenter.view.hideProgress();
    }
}
