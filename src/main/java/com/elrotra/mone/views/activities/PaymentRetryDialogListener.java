/*
 * Dialog button handler that counts retries in attemptCount and resubmits the payment form on the
 * UI thread through a PaymentRetryTask.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentRetryDialogListener implements DialogInterface.OnClickListener {
    final PaymentPayUMoneyActivity activity;
    final AlertDialog dialog;

    PaymentRetryDialogListener(PaymentPayUMoneyActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        PaymentPayUMoneyActivity paymentPayUMoneyActivity = this.activity;
        paymentPayUMoneyActivity.attemptCount++;
        // The count is raised first, so three retries run from zero. Once it reaches 4, the dialog
        // stays open and no resubmit happens.
        if (this.activity.attemptCount < 4) {
            this.dialog.dismiss();
            this.activity.runOnUiThread(new PaymentRetryTask(this));
        }
    }
}
