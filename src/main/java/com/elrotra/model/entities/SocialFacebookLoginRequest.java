/*
 * Request body for signing in with a Facebook account, carrying the profile name, image address,
 * user name, Facebook id, time zone, platform, token, device id and app id under the JSON keys
 * shown. Each field is filled through a setter, and only appId can be read back.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialFacebookLoginRequest extends APIEncryptor<SocialFacebookLoginRequest> {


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
     * Sent under "FBId"; the Google request uses "GoogleId" in this place.
     */
    @SerializedName("FBId")
    @Expose
    private String fbId;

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

    public void setFbId(String fbId) {
        this.fbId = fbId;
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
