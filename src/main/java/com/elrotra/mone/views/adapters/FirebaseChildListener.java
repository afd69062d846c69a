/*
 * Keeps the adapter's modelItems and itemKeys lists in step with Firebase child events, then calls
 * notifyDataSetChanged. Each method changes both lists at the same index, so position i in one
 * list matches position i in the other. Added or moved items go right after the child named by the
 * previous key, or at the front when there is none. An added message whose sender differs from the
 * adapter's customerId is also written back to the messages path with its read and syncing flags
 * set.
 */
package com.elrotra.mone.views.adapters;

import android.util.Log;

import com.elrotra.mone.chat.utils.ChatMessage;
import com.elrotra.mone.chat.utils.FirebaseConstants;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Listens to child updates
 */

class FirebaseChildListener implements ChildEventListener {

    final FirebaseListAdapter adapter;

    FirebaseChildListener(FirebaseListAdapter firebaseListAdapter) {
        adapter = firebaseListAdapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
        String key = dataSnapshot.getKey();
        Object newModel = dataSnapshot.getValue(adapter.modelClass);
        // The item is found by key. A key that is not in itemKeys gives -1, and the set below then
        // throws.
        int index = adapter.itemKeys.indexOf(key);

        adapter.modelItems.set(index, newModel);

        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {

        Object model = dataSnapshot.getValue(adapter.modelClass);
        String key = dataSnapshot.getKey();
        // Only messages from other senders are marked as read. The cast assumes the adapter's
        // model class is ChatMessage.
        if (adapter.customerId != ((ChatMessage) model).getSenderId()) {
            DatabaseReference firebase = FirebaseDatabase
                    .getInstance().getReference(FirebaseConstants.DatabasePaths.messagesPath);
            ChatMessage chatMessage = (ChatMessage) model;
            chatMessage.setRead(true);
            chatMessage.setSyncing(true);
            // Overwrites the stored message under the same key with the updated flags.
            firebase.child(key).setValue(chatMessage);
        }
        Log.e("key from chat", dataSnapshot.getKey());

        // Insert into the correct location, based on previousChildKey
        if (previousChildKey == null) {
            adapter.modelItems.add(0, model);
            adapter.itemKeys.add(0, key);
        } else {
            int previousIndex = adapter.itemKeys.indexOf(previousChildKey);
            // With keys [a, b] and previous key b, previousIndex is 1 and nextIndex is 2, which
            // equals the size, so the item is appended. Previous key a gives 1 and inserts between
            // a and b. An unknown previous key gives -1, then 0, and the item goes to the front.
            int nextIndex = previousIndex + 1;
            if (nextIndex == adapter.modelItems.size()) {
                adapter.modelItems.add(model);
                adapter.itemKeys.add(key);
            } else {
                adapter.modelItems.add(nextIndex, model);
                adapter.itemKeys.add(nextIndex, key);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        // One of the models moved. Re-insert it after the previous key
        String key = dataSnapshot.getKey();
        Object newModel = dataSnapshot.getValue(adapter.modelClass);
        // The old entry is removed first, so both lists shrink before the previous key's index is
        // looked up in the shortened lists.
        int index = adapter.itemKeys.indexOf(key);

        // Remove from the old location and add at the new one
        adapter.modelItems.remove(index);
        adapter.itemKeys.remove(index);
        if (s == null) {
            adapter.modelItems.add(0, newModel);
            adapter.itemKeys.add(0, key);
        } else {
            int previousIndex = adapter.itemKeys.indexOf(s);
            int nextIndex = previousIndex + 1;
            if (nextIndex == adapter.modelItems.size()) {
                adapter.modelItems.add(newModel);
                adapter.itemKeys.add(key);
            } else {
                adapter.modelItems.add(nextIndex, newModel);
                adapter.itemKeys.add(nextIndex, key);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        // An model was removed from the list. We'll remove it from our
        // list and our name mapping.
        String key = dataSnapshot.getKey();
        // Both lists are removed at the same index to keep them aligned. An unknown key gives -1,
        // and remove then throws.
        int index = adapter.itemKeys.indexOf(key);

        adapter.itemKeys.remove(index);
        adapter.modelItems.remove(index);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // After a cancel no further callbacks arrive, and both lists keep the items they already
        // hold.
        Log.e("FirebaseListAdapter", "Listen was cancelled, no more updates will occur");
    }
}
