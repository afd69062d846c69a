/*
 * Dismisses the dialog and then finishes the web page screen.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

/**
 * Closes the dialog and the web page screen.
 */
class FinishDialogListener extends DialogClickListener {
    final WebviewActivity activity;

    FinishDialogListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the dialog is not left attached to an activity that is finishing.
        dialog.dismiss();
        activity.finish();
    }
}
