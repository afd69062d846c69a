/*
 * Retry button handler for the payment dialog. It counts each click on the activity and allows a
 * retry only while the count stays below 4.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentRetryListener implements DialogInterface.OnClickListener {
    final PaymentHdfcActivity activity;
    final AlertDialog dialog;

    PaymentRetryListener(PaymentHdfcActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Incremented before the test, so retries happen on counts 1 to 3. From the fourth click
        // on, nothing happens and the dialog stays open. Without saved capture params, a retry
        // closes the activity instead.
        activity.retryCount++;
        if (activity.retryCount < 4) {
            this.dialog.dismiss();
            if (activity.captureParams != null) {
                activity.capturePayment(activity.captureParams);
            } else {
                activity.finish();
            }
        }
    }
}
