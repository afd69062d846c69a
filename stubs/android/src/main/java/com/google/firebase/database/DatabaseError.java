// Stand-in for the Firebase Realtime Database SDK (chat server, not available here): a listen error (the in-process database raises none).
package com.google.firebase.database;

public class DatabaseError {
}
