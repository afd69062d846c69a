/*
 * Click listener that makes a tap on its view call ForgetPasswordActivity.onBackPressed, the same
 * as the back key.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class ForgetPasswordBackListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordBackListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
