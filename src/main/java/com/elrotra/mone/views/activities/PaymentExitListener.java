/*
 * Dialog button handler that dismisses the dialog given at construction and then closes the
 * payment activity.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentExitListener implements DialogInterface.OnClickListener {

    final PaymentHdfcActivity activity;
    final AlertDialog dialog;

    PaymentExitListener(PaymentHdfcActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the stored dialog, not the one passed to onClick.
        this.dialog.dismiss();
        activity.finish();
    }
}
