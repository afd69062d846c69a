/*
 * Close-button handler for the share dialog; it only dismisses the dialog it was given.
 */
package com.elrotra.mone.views.fragments;

import android.app.Dialog;
import android.view.View;

class ShareDialogDismissListener implements View.OnClickListener {

    final ShareIntentDialogFragment dialogFragment;
    final Dialog                    dialog;

    ShareDialogDismissListener(ShareIntentDialogFragment dialogFragment, Dialog dialog) {
        this.dialogFragment = dialogFragment;
        this.dialog         = dialog;
    }

    @Override
    public void onClick( View v ) {
        dialog.dismiss();
    }
}
