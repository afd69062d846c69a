package com.elrotra.mone.chat.utils;

/**
 * A chat user as stored under the users path: id, name, online flag and unread count (key).
 */
public class UserPresence {
    private int userId;
    private String userName;
    private boolean presence;
    private int key;

    public UserPresence() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isPresence() {
        return presence;
    }

    public void setPresence(boolean presence) {
        this.presence = presence;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
