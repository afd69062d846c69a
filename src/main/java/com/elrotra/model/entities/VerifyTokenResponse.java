/*
 * Holds the server's Message text, which getStatus returns.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.SerializedName;

public class VerifyTokenResponse {

    @SerializedName("Message")
    private String message;

    public String getStatus() {
        return message;
    }
}
