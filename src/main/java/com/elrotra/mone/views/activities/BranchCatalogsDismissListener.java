/*
 * Dialog click handler that dismisses the dialog whichever button was pressed; the which argument
 * is ignored.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class BranchCatalogsDismissListener extends DialogClickListener {
    final BranchCatalogsActivity activity;

    BranchCatalogsDismissListener(BranchCatalogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
