/*
 * Gson-mapped reply that carries only the server's Message text; the field is package-private, so
 * other classes in this package can read and write it directly.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileOTPResponse {
    @SerializedName("Message")
    @Expose
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
