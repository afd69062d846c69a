/*
 * Carries a single Message string exposed by a getter with no setter, and extends APIDecryptor.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchAsFavoriteResponse extends APIDecryptor {

    @Expose
    @SerializedName("Message")
    private String message;

    public String getMessage() {

        return message;
    }
}
