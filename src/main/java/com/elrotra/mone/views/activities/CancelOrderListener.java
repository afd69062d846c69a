/*
 * Shows a dialog button listener that, whichever button is pressed, asks the payment screen to
 * place the order under the reference given at construction.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class CancelOrderListener extends DialogClickListener {
    final PaymentActivity activity;
    final String reference;

    CancelOrderListener(PaymentActivity activity, String reference) {
        this.activity = activity;
        this.reference = reference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.placeOrderWithReference(reference);
    }
}
