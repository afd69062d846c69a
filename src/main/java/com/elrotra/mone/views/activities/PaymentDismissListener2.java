/*
 * Handles a button click on an alert dialog in the payment screen: it closes that dialog, resets
 * the activity's tryCount to zero and moves to the banner list.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentDismissListener2 implements DialogInterface.OnClickListener {
    final PaymentAuthorizeActivity activity;
    final AlertDialog dialog;

    PaymentDismissListener2(PaymentAuthorizeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
        // The reset happens before the redirect, so the payment activity starts its next flow with
        // a zero count.
        this.activity.tryCount = 0;
        this.activity.redirectToBannerList();
    }
}
