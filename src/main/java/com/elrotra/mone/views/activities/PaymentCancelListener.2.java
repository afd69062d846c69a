package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentCancelListener implements DialogInterface.OnClickListener {

    final PaymentHdfcActivity activity;
    final AlertDialog dialog;

    PaymentCancelListener(PaymentHdfcActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Resets the retry counter so a later payment gets the full number of retries, then goes to
     * the banner list.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        activity.retryCount = 0;
        activity.redirectToBannerList();
    }
}
