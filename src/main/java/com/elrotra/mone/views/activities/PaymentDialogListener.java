/*
 * Dialog button handler that closes the dialog and then sends the user on through
 * PaymentActivity.redirectToBannerList, whichever button was pressed.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class PaymentDialogListener extends DialogClickListener {
    final PaymentActivity activity;

    PaymentDialogListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        activity.redirectToBannerList();
    }
}
