/*
 * Dialog button handler that restarts a payment from scratch: it dismisses the dialog, zeroes
 * attemptCount and calls startPayment.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentResetClickListener implements DialogInterface.OnClickListener {
    final PaymentPayUMoneyActivity activity;
    final AlertDialog dialog;

    PaymentResetClickListener(PaymentPayUMoneyActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.dialog.dismiss();
        // Zeroing attemptCount gives the new payment the full retry budget again; the retry
        // listeners allow a retry only while the counter stays below 4.
        this.activity.attemptCount = 0;
        this.activity.startPayment();
    }
}
