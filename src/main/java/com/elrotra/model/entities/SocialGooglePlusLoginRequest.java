/*
 * Request body for signing in with a Google account, carrying the profile name, image address,
 * user name, Google id, time zone, platform, token, device id and app id. Each field is filled
 * through a setter, and only appId has a getter.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialGooglePlusLoginRequest extends APIEncryptor<SocialGooglePlusLoginRequest> {

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("SocialImageUrl")
    @Expose
    private String socialImageUrl;

    @SerializedName("UserName")
    @Expose
    private String userName;

    /**
     * Sent under "GoogleId" where the Facebook request uses "FBId"; the other keys match that
     * request.
     */
    @SerializedName("GoogleId")
    @Expose
    private String googleId;

    @SerializedName("TimeZone")
    @Expose
    private String timeZone;

    @SerializedName("Platform")
    @Expose
    private String platform;

    /**
     * The token and device id are plain strings with no format checks here; the setters store
     * whatever they receive.
     */
    @SerializedName("TokenId")
    @Expose
    private String tokenId;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("AppId")
    @Expose
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSocialImageUrl(String socialImageUrl) {
        this.socialImageUrl = socialImageUrl;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
