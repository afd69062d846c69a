/*
 * Dialog button handler that retries capturing a payment with the activity's stored paymentId,
 * capturedTxnId and capturedAmount. It keeps count in attemptCount.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentRetryClickListener implements DialogInterface.OnClickListener {
    final PaymentPayUMoneyActivity activity;
    final AlertDialog dialog;

    PaymentRetryClickListener(PaymentPayUMoneyActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        PaymentPayUMoneyActivity paymentPayUMoneyActivity = this.activity;
        paymentPayUMoneyActivity.attemptCount++;
        // The count rises before the test, so the clicks that bring it to 1, 2 and 3 retry. From
        // the fourth click on, only the count changes and the dialog stays open.
        if (this.activity.attemptCount < 4) {
            this.dialog.dismiss();
            this.activity.capturePayment(this.activity.paymentId, this.activity.capturedTxnId, this.activity.capturedAmount);
        }
    }
}
