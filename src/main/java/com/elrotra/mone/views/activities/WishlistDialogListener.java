/*
 * Dialog button handler that only dismisses the dialog. Unlike ProductAttributeCancelListener, it
 * does not call the base onClick.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class WishlistDialogListener extends DialogClickListener {
    final WishlistActivity activity;

    WishlistDialogListener(WishlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
