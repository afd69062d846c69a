/*
 * Dialog button listener that sets the payment screen's cancelPending flag to false before
 * dismissing the dialog, so the flag is false once it closes.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class PaymentCancelListener extends DialogClickListener {

    final PaymentActivity activity;

    PaymentCancelListener(PaymentActivity paymentActivity) {
        activity = paymentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelPending = false;
        dialog.dismiss();
    }
}
