/*
 * Dismisses the activity's open dialog, then passes the trimmed text of the message field to
 * AppUtils.shareText.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.mone.utils.AppUtils;

/**
 * Shares the dialog's message text through the share sheet and closes the dialog.
 */
class ShareMessageSendClickListener implements View.OnClickListener {
    final ShareMessagesListActivity activity;
    final EditText messageField;
    final LinearLayout dialogLayout;

    ShareMessageSendClickListener(ShareMessagesListActivity activity, EditText messageField, LinearLayout dialogLayout) {
        this.activity = activity;
        this.messageField = messageField;
        this.dialogLayout = dialogLayout;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        // Trimming drops leading and trailing spaces, so "  hello " is shared as "hello".
        AppUtils.shareText(activity, messageField.getText().toString().trim());
    }
}
