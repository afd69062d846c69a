/*
 * Holds the login payload: user name, password, and the device details sent with them (platform,
 * token id, device id, time zone and app id). Gson maps each field to its @SerializedName key;
 * apart from getAppId the class is write-only, so callers fill it through the setters and hand it
 * off whole.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerLoginRequest extends APIEncryptor<CustomerLoginRequest>{

    /**
     * Every field is a String, so any one left unset stays null and a default Gson omits its key.
     */
    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("Password")
    private String password;

    @Expose
    @SerializedName("Platform")
    private String platform;

    @Expose
    @SerializedName("TokenId")
    private String tokenId;

    @Expose
    @SerializedName("DeviceId")
    private String deviceId;

    @Expose
    @SerializedName("TimeZone")
    private String timeZone;

    @Expose
    @SerializedName("AppId")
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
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
