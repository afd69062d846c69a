/*
 * Click listener that dismisses the dialog it was given; SkuListDialogFragment attaches it to its
 * close button, and the stored owner is never read.
 */
package com.elrotra.mone.views.fragments;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final SkuListDialogFragment owner;

    DialogDismissClickListener(SkuListDialogFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
