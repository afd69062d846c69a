/*
 * Runs the base DialogClickListener handling, dismisses the dialog and redraws every row of the
 * activity's adapter.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

/**
 * Keeps the message: closes the dialog and redraws the swiped row.
 */
class ShareMessagesDismissListener extends DialogClickListener {
    final ShareMessagesListActivity activity;

    ShareMessagesDismissListener(ShareMessagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        dialog.dismiss();
        // The listener holds no row position, so the whole list is redrawn.
        activity.adapter.notifyDataSetChanged();
    }
}
