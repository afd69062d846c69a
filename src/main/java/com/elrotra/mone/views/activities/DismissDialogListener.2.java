package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class DismissDialogListener extends DialogClickListener {
    final ProductListingActivity activity;

    DismissDialogListener(ProductListingActivity activity) {
        this.activity = activity;
    }

    /**
     * Only closes the dialog; nothing else changes on the listing screen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
