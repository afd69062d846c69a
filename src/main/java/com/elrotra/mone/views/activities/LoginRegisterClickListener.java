/*
 * Holds a LoginRegisterActivity as a view click listener; a click leaves both the view and the
 * activity unchanged.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
    final LoginRegisterActivity activity;

    LoginRegisterClickListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
