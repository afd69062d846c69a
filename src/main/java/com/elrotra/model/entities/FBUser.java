/*
 * Plain holder for a user's name, profile picture URL, location, email and phone number, with one
 * getter and one setter for each.
 */
package com.elrotra.model.entities;

/**
 * FBuser details
 */

public class FBUser {

    private String userName;
    private String userProfilePicUrl;
    private String userLocation;
    private String userEmailid;
    private String userPhoneumber;

    public String getUserEmailid() {
        return userEmailid;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoneumber() {
        return userPhoneumber;
    }

    public String getUserProfilePicUrl() {
        return userProfilePicUrl;
    }

    public void setUserEmailid(String userEmailid) {
        this.userEmailid = userEmailid;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhoneumber(String userPhoneumber) {
        this.userPhoneumber = userPhoneumber;
    }

    public void setUserProfilePicUrl(String userProfilePicUrl) {
        this.userProfilePicUrl = userProfilePicUrl;
    }
}
