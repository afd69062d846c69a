package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request class that would be used to <b> Cancel </b> an Order by the Customer.
 *
 * @see CancelOrderResponse
 */
public class CancelOrderRequest extends APIEncryptor<CancelOrderRequest> {

    /**
     * The order is identified by its reference number string, not by a numeric id.
     */
    public void setOrderReferenceNumber(String referenceNumber) {

        this.orderReferenceNumber = referenceNumber;
    }

    /**
     * Free text. A null reason is left out of the JSON under Gson's default null handling.
     */
    public void setReasonForCancel(String reason) {

        this.reasonForCancel = reason;
    }

    /**
     * The reference number of the Order which has to be cancelled.
     */
    @Expose
    @SerializedName("OrderReferenceNumber")
    private String orderReferenceNumber;

    /**
     * The reason for cancelling this Order.
     */
    @Expose
    @SerializedName("ReasonForCancel")
    private String reasonForCancel;
}
