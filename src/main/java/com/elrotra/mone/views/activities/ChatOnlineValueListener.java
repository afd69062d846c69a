package com.elrotra.mone.views.activities;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Fires the activity's online callback only when the watched value is true; false or no value
 * does nothing.
 */
class ChatOnlineValueListener implements ValueEventListener {
    final FirebaseChatActivity activity;

    ChatOnlineValueListener(FirebaseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (Boolean.TRUE.equals(dataSnapshot.getValue())) {
            this.activity.onChatOnline();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
