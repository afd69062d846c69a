package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains response properties for add/remove wishlist
 */

public class AddRemoveWishlistResponse {
    /**
     * Package-private fields. Both default to false and null when their keys are missing.
     */
    @Expose
    @SerializedName("IsAdded")
    boolean added;

    @Expose
    @SerializedName("Message")
    String message;

    /**
     * Get true if product added to wishlist is success else false
     *
     * @return A Boolean with true of false
     */
    public boolean isAdded() {
        // False both for a failed add and for a response without IsAdded.
        return added;
    }

    /**
     * Get response message
     *
     * @return A String with response message from api
     */
    public String getMessage() {
        return message;
    }

    /**
     * Set product added in wishlist
     *
     * @param added true or false
     */
    public void setAdded(boolean added) {
        this.added = added;
    }

    /**
     * Set response message
     *
     * @param message response message from api
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
