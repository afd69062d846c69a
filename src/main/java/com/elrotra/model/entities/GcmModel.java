/*
 * Gson-mapped model of a push payload: branch id, a date string, title, message, order inquiry
 * type, order reference, destination, customer id and merchant id. Unlike the request classes
 * beside it, it does not extend APIEncryptor. Every field can be read through a getter, but only
 * the date and the merchant id have setters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GcmModel {

    @Expose
    @SerializedName("PushBranchId")
    private int pushBranchId;

    @Expose
    @SerializedName("WarningOrderDateTime")
    private String warningOrderDateTime;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("OrderInquiryType")
    private int orderInquiryType;

    @Expose
    @SerializedName("OrderReferenceNo")
    private String orderReferenceNo;

    @Expose
    @SerializedName("Destination")
    private int destination;

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("MerchantId")
    private int merchantId;

    public int getCustomerId()
    {
        return customerId;
    }

    /**
     * Returns the WarningOrderDateTime string as stored, unparsed; getDate and setDate are the
     * accessors for that key even though their names differ from the field.
     */
    public String getDate()
    {
        return warningOrderDateTime;
    }

    public int getDestination()
    {
        return destination;
    }

    public int getMerchantId()
    {
        return merchantId;
    }

    public String getMessage()
    {
        return message;
    }


    public int getOrderInquiryType()
    {
        return orderInquiryType;
    }


    public String getOrderReferenceNo()
    {
        return orderReferenceNo;
    }


    public int getPushBranchId()
    {
        return pushBranchId;
    }


    public String getTitle()
    {
        return title;
    }

    /**
     * Replaces the WarningOrderDateTime value, so a later serialization writes this string under
     * that key.
     */
    public void setDate(String date)
    {
        warningOrderDateTime = date;
    }

    public void setMerchantId(int merchantId)
    {
        this.merchantId = merchantId;
    }


}
