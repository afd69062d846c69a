/*
 * A click handler for a chat user row. It builds an intent for FirebaseChatActivity that carries
 * the user's id and name under the chat extras keys, and starts it from the adapter's activity.
 */
package com.elrotra.mone.views.adapters;

import android.content.Intent;
import android.view.View;

import com.elrotra.mone.chat.utils.FirebaseConstants;
import com.elrotra.mone.chat.utils.UserPresence;
import com.elrotra.mone.views.activities.FirebaseChatActivity;

/**
 * Listens to a click on a chat user item and opens the chat with that user
 */

class FirebaseUserClickListener implements View.OnClickListener{

    final UserPresence chatUser;
    final FirebaseUserListAdapter adapter;

    FirebaseUserClickListener(FirebaseUserListAdapter firebaseUserListAdapter,
                              UserPresence user) {
        adapter=firebaseUserListAdapter;
        chatUser=user;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(adapter.activity, FirebaseChatActivity.class);
        intent.putExtra(FirebaseConstants.ChatExtras.receiverIdKey, chatUser.getUserId());
        intent.putExtra(FirebaseConstants.ChatExtras.receiverNameKey, chatUser.getUserName());
        // The request code 101 is returned to the activity's onActivityResult when this chat
        // screen finishes.
        adapter.activity.startActivityForResult(intent, 101);
    }
}
