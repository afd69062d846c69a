/*
 * Holds the single Message string Gson reads from a reply; it stays null if the key is absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *Favorite Response object
 *
 */

public class FavoriteResponse {
    @Expose
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
