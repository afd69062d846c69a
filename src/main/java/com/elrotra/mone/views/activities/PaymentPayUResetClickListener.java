package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Gives up the capture: resets the retries and goes to the banner list.
 */
class PaymentPayUResetClickListener implements DialogInterface.OnClickListener {
    final PaymentPayUActivity activity;
    final AlertDialog dialog;

    PaymentPayUResetClickListener(PaymentPayUActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        activity.retryCount = 0;
        activity.redirectToBannerList();
    }
}
