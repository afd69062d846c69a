/*
 * Dialog click handler for PaymentActivity that closes the dialog first and then calls
 * redirectToBannerList, whichever button was pressed.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class PaymentDismissListener extends DialogClickListener {
    final PaymentActivity activity;

    PaymentDismissListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.redirectToBannerList();
    }
}
