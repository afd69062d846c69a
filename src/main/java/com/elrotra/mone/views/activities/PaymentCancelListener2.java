/*
 * Dialog button handler for the payment screen that only cancels the dialog it belongs to.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

class PaymentCancelListener2 implements DialogInterface.OnClickListener {
    private final PaymentActivity activity;

    PaymentCancelListener2(final PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
