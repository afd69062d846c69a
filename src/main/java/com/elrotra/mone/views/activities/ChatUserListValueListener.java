package com.elrotra.mone.views.activities;

import com.elrotra.mone.chat.utils.ChatMessage;
import com.elrotra.mone.chat.utils.FirebaseConstants;
import com.elrotra.mone.chat.utils.UserPresence;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Watches the users path and the messages path and hands the user list its users, each with the
 * count of its messages to the logged-in user that are not read yet.
 */
class ChatUserListValueListener implements ValueEventListener {
    final FirebaseChatUserListActivity activity;
    DataSnapshot users;
    DataSnapshot messages;

    ChatUserListValueListener(FirebaseChatUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (FirebaseConstants.DatabasePaths.usersPath.equals(dataSnapshot.getKey())) {
            users = dataSnapshot;
        } else {
            messages = dataSnapshot;
        }
        if (users == null || messages == null) {
            return;
        }
        ArrayList<UserPresence> list = new ArrayList<>();
        for (DataSnapshot user : users.getChildren()) {
            UserPresence presence = user.getValue(UserPresence.class);
            int unread = 0;
            for (DataSnapshot child : messages.getChildren()) {
                ChatMessage message = child.getValue(ChatMessage.class);
                if (!message.isRead() && message.getSenderId() == presence.getUserId()
                        && (activity.customerId + "_" + presence.getUserId()).equals(message.getDialog_id())) {
                    unread++;
                }
            }
            presence.setKey(unread);
            list.add(presence);
        }
        activity.onEvent(list);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
