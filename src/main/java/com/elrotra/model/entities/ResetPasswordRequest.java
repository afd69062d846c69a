/*
 * Request for resetting a password, carrying an email, a token, a new password and an app id, each
 * serialized by Gson under its own key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest extends APIEncryptor<ResetPasswordRequest> {
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("NewPassword")
    @Expose
    private String newPassword;
    @SerializedName("AppId")
    @Expose
    private String appId;

    /**
     * Builds a request filled with fixed sample values for email, token and password. appId is
     * left null, so a caller that needs it must set it afterwards.
     */
    public static ResetPasswordRequest getModelWithDummyData() {
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setEmailId("user@mail.example");
        request.setToken("989889");
        request.setNewPassword("123456");
        return request;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
