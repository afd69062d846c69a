/*
 * Request body for rating an order, carrying the order reference, a numeric rating and an inquiry
 * type, each mapped to a JSON key by Gson. It extends APIEncryptor typed with itself, so whatever
 * that base provides is bound to this request type.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateOrderRequest extends APIEncryptor<RateOrderRequest> {
    @SerializedName("OrderReferenceNumber")
    @Expose
    private String orderReferenceNumber;

    /**
     * Any int is accepted; no range is enforced here.
     */
    @SerializedName("Rating")
    @Expose
    private int rating;

    @SerializedName("OrderInquiryType")
    @Expose
    private int orderInquiryType;

    public int getOrderInquiryType() {
        return orderInquiryType;
    }

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public int getRating() {
        return rating;
    }

    public void setOrderInquiryType(int orderInquiryType) {
        this.orderInquiryType = orderInquiryType;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        this.orderReferenceNumber = orderReferenceNumber;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
