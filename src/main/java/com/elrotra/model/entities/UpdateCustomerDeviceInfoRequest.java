/*
 * Request body that registers a customer's device: customer id, device id, app id, platform and
 * token id, all sent as Gson-mapped fields. Unlike User, this class holds the platform as a
 * string, not an Integer.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCustomerDeviceInfoRequest extends APIEncryptor<UpdateCustomerDeviceInfoRequest> {
    /**
     * customerId is a primitive int, so it is sent as 0 when unset; the string fields stay null,
     * and Gson's default output leaves them out.
     */
    @SerializedName("CustomerId")
    @Expose
    private int customerId;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("AppId")
    @Expose
    private String appId;

    @SerializedName("Platform")
    @Expose
    private String platform;

    @SerializedName("TokenId")
    @Expose
    private String tokenId;

    public String getAppId() {
        return appId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
