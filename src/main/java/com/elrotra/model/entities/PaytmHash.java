/*
 * Holds the fields of a payment checksum request and exists only to be serialized by Gson. Each
 * setter, named after its JSON key, stores one string, and each field is written under the
 * upper-case key in its @SerializedName. There are no getters, so the values are read back only
 * through serialization. Every field is a String, including the amount, so the caller formats it
 * before setting it.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmHash {

    /**
     * A field whose setter is never called stays null, and Gson by default leaves it out of the
     * JSON rather than writing null.
     */
    @SerializedName("INDUSTRY_TYPE_ID")
    @Expose
    private String industryTypeId;
    @SerializedName("CHANNEL_ID")
    @Expose
    private String channelId;
    @SerializedName("TXN_AMOUNT")
    @Expose
    private String txnAmount;
    @SerializedName("MID")
    @Expose
    private String mid;
    @SerializedName("WEBSITE")
    @Expose
    private String website;
    @SerializedName("CALLBACK_URL")
    @Expose
    private String callBackUrl;


    public void setCALLBACK_URL(String cALLBACKURL) {
        this.callBackUrl = cALLBACKURL;
    }


    public void setCHANNEL_ID(String cHANNELID) {
        this.channelId = cHANNELID;
    }


    public void setINDUSTRY_TYPE_ID(String iNDUSTRYTYPEID) {
        this.industryTypeId = iNDUSTRYTYPEID;
    }


    public void setMID(String mID) {
        this.mid = mID;
    }


    public void setTXN_AMOUNT(String tXNAMOUNT) {
        this.txnAmount = tXNAMOUNT;
    }

    public void setWEBSITE(String wEBSITE) {
        this.website = wEBSITE;
    }


    @SerializedName("ORDER_ID")
    @Expose
    private String orderId;

    public void setORDER_ID(String oRDERID) {
        this.orderId = oRDERID;
    }


    @SerializedName("CUST_ID")
    @Expose
    private String custId;


    public void setCUST_ID(String cUSTID) {
        this.custId = cUSTID;
    }

    @SerializedName("MOBILE_NO")
    @Expose
    private String mobileNo;


    public void setMOBILE_NO(String mOBILENO) {
        this.mobileNo = mOBILENO;
    }


    @SerializedName("EMAIL")

    @Expose
    private String email;


    public void setEMAIL(String eMAIL) {
        this.email = eMAIL;
    }


}
