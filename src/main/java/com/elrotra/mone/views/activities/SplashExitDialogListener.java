/*
 * Exit button handler for the SplashScreenActivity dialog: it dismisses the dialog, then finishes
 * the activity.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

class SplashExitDialogListener implements DialogInterface.OnClickListener {
    final SplashScreenActivity activity;

    SplashExitDialogListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        this.activity.finish();
    }
}
