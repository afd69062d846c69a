package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Gives up the capture: resets the attempts and goes to the banner list.
 */
class PaymentPayTMResetListener implements DialogInterface.OnClickListener {
    final PaymentPayTMActivity activity;
    final AlertDialog dialog;

    PaymentPayTMResetListener(PaymentPayTMActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        activity.attemptCount = 0;
        activity.redirectToBannerList();
    }
}
