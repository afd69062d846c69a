/*
 * Request that identifies one order by its reference number, sent as a String under
 * OrderReferenceNumber; an unset value stays null and is left out of the JSON when Gson is not set
 * to serialize nulls.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMerchantOrderDetailRequest extends APIEncryptor<GetMerchantOrderDetailRequest> {
    @SerializedName("OrderReferenceNumber")
    @Expose
    private String orderReferenceNumber;

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        this.orderReferenceNumber = orderReferenceNumber;
    }
}
