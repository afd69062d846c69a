package com.elrotra.mone.chat.utils;

/**
 * Chat database paths, chat screen extras and the dialog shown on top.
 */
public class FirebaseConstants {
    /**
     * Dialog id of the chat list created last.
     */
    public static String currentPath;

    public static class DatabasePaths {
        public static final String usersPath = "users";
        public static final String messagesPath = "messages";
    }

    public static class ChatExtras {
        public static final String receiverIdKey = "receiver_id";
        public static final String receiverNameKey = "receiver_name";
    }
}
