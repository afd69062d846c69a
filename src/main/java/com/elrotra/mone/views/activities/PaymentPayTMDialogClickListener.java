/*
 * Closes the Paytm screen once its no-network dialog is acknowledged.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

/**
 * Closes the Paytm screen after its no-network notice.
 */
class PaymentPayTMDialogClickListener extends DialogClickListener {
    final PaymentPayTMActivity activity;

    PaymentPayTMDialogClickListener(PaymentPayTMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The base listener's handling runs first, then the dialog is dismissed before the
        // activity finishes.
        super.onClick(dialog, which);
        dialog.dismiss();
        activity.finish();
    }
}
