/*
 * Holds a return status reply. Gson fills the three public fields from their JSON keys, and the
 * getters only hand those values back.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetReturnStatusResponse extends APIEncryptor<GetReturnStatusResponse>
{
    @SerializedName ("OrderReferenceNumber")
    @Expose
    public String orderReferenceNumber;
    /**
     * The status is a bare int with no mapping to text here. If the reply has no OrderStatus key,
     * Gson leaves it at 0.
     */
    @SerializedName ("OrderStatus")
    @Expose
    public int orderStatus;
    @SerializedName ("ReasonForReturn")
    @Expose
    public String reasonForReturn;

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getReasonForReturn() {
        return reasonForReturn;
    }
}
