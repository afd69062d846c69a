/*
 * Packs an order reference number and a return reason into a request object built on the
 * APIEncryptor base, which is typed to this class. Gson maps the two public fields to their
 * capitalised JSON keys.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetReturnStatusRequest extends APIEncryptor<GetReturnStatusRequest>
{
    /**
     * The fields are public, so callers can assign them directly or use the setters below; both
     * paths write the same value.
     */
    @SerializedName ("OrderReferenceNumber")
    @Expose
    public String orderReferenceNumber;
    @SerializedName ("ReasonForReturn")
    @Expose
    public String reasonForReturn;

    public void setOrderReferenceNumber(String orderReferenceNumber)
    {
        this.orderReferenceNumber = orderReferenceNumber;
    }

    public void setReasonForReturn(String reasonForReturn)
    {
        this.reasonForReturn = reasonForReturn;
    }
}
