/*
 * Counts a retry on the payment activity's shared retryCount and, while the count stays below
 * four, dismisses the dialog and calls capturePayment again with the authorizationId,
 * transactionId and captureAmount the activity kept from the first attempt.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Tries the capture again with the kept ids and amount, at most three times.
 */
class PaymentPayURetryClickListener implements DialogInterface.OnClickListener {
    final PaymentPayUActivity activity;
    final AlertDialog dialog;

    PaymentPayURetryClickListener(PaymentPayUActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.retryCount++;
        // The counter goes up before the check, so starting from 0 the clicks that reach 1, 2 and
        // 3 capture again and the click that reaches 4 starts nothing; the reset listener puts it
        // back to 0.
        if (activity.retryCount < 4) {
            dialog.dismiss();
            activity.capturePayment(activity.authorizationId, activity.transactionId, activity.captureAmount);
        }
    }
}
