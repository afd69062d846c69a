/*
 * Dismisses the dialog it was built with and then finishes the PayU activity, so the user leaves
 * without another capture attempt and without retryCount being read or changed.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * After a failed payment, closes the PayU screen.
 */
class PaymentPayUSkipListener implements DialogInterface.OnClickListener {
    final PaymentPayUActivity activity;
    final AlertDialog dialog;

    PaymentPayUSkipListener(PaymentPayUActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
