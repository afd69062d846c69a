package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

/**
 * Dialog click listener that dismisses the dialog and closes the branch list screen.
 */
class BranchListDismissListener extends DialogClickListener {
    final BranchListActivity activity;

    BranchListDismissListener(BranchListActivity listAct) {

        activity = listAct;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish, so it is not left attached to the closing screen.
        dialog.dismiss();
        activity.finish();
    }
}
