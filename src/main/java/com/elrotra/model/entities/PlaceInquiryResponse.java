/*
 * Gson fills both fields from the inquiry reply by reflection, and the two getters return them, or
 * null where the key was missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceInquiryResponse {

    @SerializedName("InquiryReferenceNo")
    @Expose
    private String InquiryRefrenceNo;

    public String getInquiryReferenceNo() {
        return InquiryRefrenceNo;
    }

    public String getStoreDisclaimer() {
        return StoreDisclaimer;
    }

    @SerializedName("StoreDisclaimer")
    @Expose
    private String StoreDisclaimer;



}
