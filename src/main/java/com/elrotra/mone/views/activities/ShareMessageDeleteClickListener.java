/*
 * Casts the given Activity to ShareMessagesListActivity, so any other activity throws
 * ClassCastException. On click it runs the base DialogClickListener handling, dismisses the
 * dialog, deletes the stored message, then removes and animates out the list row.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

/**
 * Deletes the swiped message from the device table and the list.
 */
class ShareMessageDeleteClickListener extends DialogClickListener {
    final ShareMessagesListActivity activity;
    /**
     * actualPosition is the key passed to deleteById, while position is the row index in the list;
     * the two may differ.
     */
    final int actualPosition;
    final int position;

    ShareMessageDeleteClickListener(Activity activity, int actualPosition, int position) {
        this.activity = (ShareMessagesListActivity) activity;
        this.actualPosition = actualPosition;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        dialog.dismiss();
        // The stored message is deleted before the row so the store and the list stay in step.
        activity.shareMessageStore.deleteById(actualPosition);
        activity.shareMessages.remove(position);
        activity.adapter.notifyItemRemoved(position);
    }
}
