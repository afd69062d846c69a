/*
 * Binds the toolbar, message list, input field, progress bar and send button of the chat holder by
 * id, and releases them on unbind. The binding runs from ButterKnife.bind before the holder uses
 * any of these fields. A missing or mistyped view therefore throws during the bind rather than
 * causing a later null dereference.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

/**
 * ButterKnife view binding for <code>ChatActivity.ViewHolder</code>
 */
public class ChatActivity$ViewHolder_ViewBinding<T extends ChatActivity.ViewHolder> implements Unbinder {
    /**
     * Null after unbind; unbind checks it to reject a second call.
     */
    protected T target;

    public ChatActivity$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.messagesListView = Utils.findRequiredViewAsType(view, R.id.list_chat_messages, "field 'messagesListView'",
                ListView.class);

        target.messageEditText = Utils.findRequiredViewAsType(view, R.id.edit_chat_message, "field 'messageEditText'", EditText.class);

        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_chat, "field 'progressBar'", ProgressBar.class);

        target.button_chat_send = Utils.findRequiredViewAsType(view, R.id.button_chat_send, "field 'button_chat_send'",
                ImageButton.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Already unbound.");

        target.toolbar = null;
        target.messagesListView = null;
        target.messageEditText = null;
        target.progressBar = null;
        target.button_chat_send = null;

        // The reference is cleared last, so a repeated unbind hits the check above.
        this.target = null;
    }
}
