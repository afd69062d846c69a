/*
 * Click handler for a send button that checks two text fields and then calls the owner's
 * sendMessage with the selected ids, the trimmed title text, the type and the trimmed message
 * text, in that order. If required input is missing, it shows a snackbar on rootLayout instead.
 */
package com.elrotra.mone.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;

import java.util.ArrayList;

class SendMessageClickListener implements View.OnClickListener {
    final CustomerPresenter owner;
    final int type;
    final EditText titleField;
    /**
     * Raw list passed on to sendMessage as given.
     */
    final ArrayList selectedIds;
    final EditText messageField;
    final LinearLayout rootLayout;

    SendMessageClickListener(CustomerPresenter owner, int type, EditText titleField, ArrayList selectedIds, EditText messageField, LinearLayout rootLayout) {
        this.owner = owner;
        this.type = type;
        this.titleField = titleField;
        this.selectedIds = selectedIds;
        this.messageField = messageField;
        this.rootLayout = rootLayout;
    }

    @Override
    public void onClick(View view) {
        // Type 1 requires only titleField, and every other type requires both fields.
        if (type == 1) {
            if (!TextUtils.isEmpty(titleField.getText().toString().trim())) {
                // The message field may be empty here. It is still trimmed and passed on.
                owner.sendMessage(selectedIds, titleField.getText().toString().trim(), type, messageField.getText().toString().trim());
            } else {
                // The snackbar text comes from the owner view's context.
                AppUtils.showSnackbarWithDuration(rootLayout, owner.view.getContext().getString(R.string.please_enter_required_field), 0);
            }
        } else {
            if (!TextUtils.isEmpty(titleField.getText().toString().trim()) && !TextUtils.isEmpty(messageField.getText().toString().trim())) {
                owner.sendMessage(selectedIds, titleField.getText().toString().trim(), type, messageField.getText().toString().trim());
            } else {
                AppUtils.showSnackbarWithDuration(rootLayout, owner.view.getContext().getString(R.string.please_enter_required_field), 0);
            }
        }
    }
}
