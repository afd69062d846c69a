/*
 * Each tap on retry counts one attempt and resends the capture while attempts remain.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Sends the capture again with the kept Paytm response, at most three times.
 */
class PaymentPayTMRetryListener implements DialogInterface.OnClickListener {
    final PaymentPayTMActivity activity;
    final AlertDialog dialog;

    PaymentPayTMRetryListener(PaymentPayTMActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.attemptCount++;
        // Counting happens before the check: taps take the count to 1, 2 and 3 and resend; the
        // fourth tap makes it 4, and then nothing happens.
        if (activity.attemptCount < 4) {
            dialog.dismiss();
            activity.callCapturePaymentApi(activity.responseBundle);
        }
    }
}
