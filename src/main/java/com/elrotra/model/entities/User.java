/*
 * Login or sign-up payload for a user: user name, display name, FBId, device id, time zone, social
 * image URL, platform code and token id, serialized by Gson. It extends APIEncryptor with its own
 * type. Every field has a matching getter and setter, and none of them validates its input.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User extends APIEncryptor<User> {

    @SerializedName("UserName")
    @Expose
    private String userName;

    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * Stays null, and is left out of the output, until setFBId is called.
     */
    @SerializedName("FBId")
    @Expose
    private String fbId;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    /**
     * The time zone is a free-form string; no format is checked here.
     */
    @SerializedName("TimeZone")
    @Expose
    private String timeZone;

    @SerializedName("SocialImageUrl")
    @Expose
    private String socialImageUrl;

    /**
     * A boxed Integer rather than an int, so an unset platform stays null and Gson's default
     * output omits the Platform key instead of sending 0.
     */
    @SerializedName("Platform")
    @Expose
    private Integer platform;

    @SerializedName("TokenId")
    @Expose
    private String tokenId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getFBId() {
        return fbId;
    }

    public String getName() {
        return name;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getSocialImageUrl() {
        return socialImageUrl;
    }

    public String getTimeZone() {return timeZone;}

    public String getTokenId() {
        return tokenId;
    }

    public String getUserName() {
        return userName;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFBId(final String fbId) {
        this.fbId = fbId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPlatform(final Integer platform) {
        this.platform = platform;
    }

    public void setSocialImageUrl(final String socialImageUrl) {
        this.socialImageUrl = socialImageUrl;
    }

    public void setTimeZone(final String timeZone) {this.timeZone = timeZone;}

    public void setTokenId(final String tokenId) {
        this.tokenId = tokenId;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }
}
