/*
 * Dialog button listener for the order list screen that runs the base DialogClickListener handling
 * first and then dismisses the dialog.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class OrderListDismissListener extends DialogClickListener {

    final OrderListActivity activity;

    OrderListDismissListener(OrderListActivity oActivity) {
        activity = oActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        dialog.dismiss();
    }
}
