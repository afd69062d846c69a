// Stand-in for the Firebase Realtime Database SDK (chat server, not available here): listener for the value at a location.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
