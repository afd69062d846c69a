/*
 * Wraps the list of return-reason strings read from the ReturnReasons key; the list has no
 * initializer, so it is null when the key is missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReturnReason extends APIEncryptor<ReturnReason> {
    @SerializedName("ReturnReasons")
    @Expose
    private ArrayList<String> returnReasons;

    public ArrayList<String> getReturnReasons() {
        return returnReasons;
    }

    public void setReturnReasons(ArrayList<String> returnReasons) {
        this.returnReasons = returnReasons;
    }
}
