package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains request properties for fetching app configuration details
 */

public class AppConfigRequest extends APIEncryptor<AppConfigRequest> {

    /**
     * The only request key. It stays null until setAppId is called.
     */
    @Expose
    @SerializedName("AppId")
    private String appId;

    /**
     * Get application id
     *
     * @return A String with appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Set application id
     *
     * @param appId Application ID
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }
}
