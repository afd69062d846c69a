package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The list of reasons that can be chosen when cancelling an order.
 */
public class CancelReason extends APIEncryptor<CancelReason> {

    /**
     * Returns the list itself, or null when CancelReasons is absent from the JSON.
     */
    public ArrayList<String> getCancelReasons() {

        return cancelReasons;
    }

    public void setCancelReasons(ArrayList<String> cancelReasons) {

        this.cancelReasons = cancelReasons;
    }

    @Expose
    @SerializedName("CancelReasons")
    private ArrayList<String> cancelReasons;
}
