/*
 * Plain bean for one chat message: sender id and name, text, and two flags, read and syncing,
 * which are both false until set. Its empty public constructor and getter/setter pairs let
 * bean-style mappers create and fill instances.
 */
package com.elrotra.mone.chat.utils;

/**
 * One chat message as stored under the messages path; dialog_id names the conversation.
 */
public class ChatMessage {
    private String dialog_id;
    private int senderId;
    private String senderName;
    private String message;
    private boolean read;
    private boolean syncing;

    public ChatMessage() {
    }

    /**
     * Bean naming turns getDialog_id into the property dialog_id, so the mapped key keeps the
     * underscore; renaming the getter renames the key.
     */
    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSyncing() {
        return syncing;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }
}
