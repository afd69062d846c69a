/*
 * Enables the chat send button only while the input holds non-blank text and the activity's
 * progress bar is not visible, and disables it otherwise. Only onTextChanged does any work.
 */
package com.elrotra.mone.views.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChatInputWatcher implements TextWatcher {
    final ChatActivity.ViewHolder holder;
    final ChatActivity activity;

    ChatInputWatcher(ChatActivity.ViewHolder holder, ChatActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming first makes whitespace-only input count as empty, so typing "   " keeps the
        // button disabled.
        if ("".equalsIgnoreCase(s.toString().trim())) {
            holder.button_chat_send.setEnabled(false);
            holder.button_chat_send.setAlpha(150);
        } else if (activity.holder.progressBar.getVisibility() == View.VISIBLE) {
            holder.button_chat_send.setAlpha(150);
            holder.button_chat_send.setEnabled(false);
        } else {
            holder.button_chat_send.setAlpha(255);
            holder.button_chat_send.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
