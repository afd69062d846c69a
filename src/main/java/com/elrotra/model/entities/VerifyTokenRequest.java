/*
 * Request body that pairs a token with an email id under the Token and EmailId keys; it has only
 * setters, so Java code can write these values but not read them back.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyTokenRequest extends APIEncryptor<VerifyTokenRequest> {
    @SerializedName("Token")
    @Expose
    private String token;

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
