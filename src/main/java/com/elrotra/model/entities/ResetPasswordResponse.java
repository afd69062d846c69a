/*
 * Holds the server's Message string for a password reset; it has a setter but no getter.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse extends APIEncryptor<ResetPasswordResponse> {
    @SerializedName("Message")
    @Expose
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
