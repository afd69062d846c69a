/*
 * Asks for the details of one order through the APIEncryptor base, sending the customer id, the
 * order reference number and an inquiry type code under capitalised JSON keys.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryDetailRequest extends APIEncryptor<OrderHistoryDetailRequest> {

    @SerializedName("CustomerId")
    @Expose
    private int customerId;
    @SerializedName("OrderReferenceNumber")
    @Expose
    private String orderReferenceNumber;
    /**
     * The inquiry type is a primitive int, so a request built without calling setOrderInquiryType
     * sends 0.
     */
    @SerializedName("OrderInquiryType")
    @Expose
    private int orderInquiryType;

    public int getCustomerId() {
        return customerId;
    }

    public int getOrderInquiryType ()
    {
        return orderInquiryType;
    }

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setOrderInquiryType (int orderInquiryType)
    {
        this.orderInquiryType = orderInquiryType;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        this.orderReferenceNumber = orderReferenceNumber;
    }
}
