/*
 * Toolbar navigation click handler that calls ChangePasswordActivity's onBackPressed, so the arrow
 * behaves like the back key.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordBackListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
