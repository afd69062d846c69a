package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains response properties for add rating
 */

public class AddRatingResponse {

    /**
     * Null when the response has no Message key.
     */
    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * Get the information regarding update of the rating value
     *
     * @return
     * A String contains the message
     */
    public String getMessage() {
        return message;
    }
}
