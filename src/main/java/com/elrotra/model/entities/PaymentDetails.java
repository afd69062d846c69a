/*
 * Holds the settings of one payment gateway as decoded from JSON: the gateway name and option id,
 * API credentials, merchant identity, a response URL, bank details and a gateway charge. There are
 * no setters, so values arrive only through deserialization. Each field stays null or 0 when its
 * key is missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetails {

    @SerializedName("ApiClientId")
    @Expose
    private String apiClientId;

    @SerializedName("PaymentGateWayName")
    @Expose
    private String paymentGateWayName;

    /**
     * Read through getPaymentGatewayId, not through a getter named after this field.
     */
    @SerializedName("PaymentGatewayOptionId")
    @Expose
    private String paymentGatewayOptionId;

    @SerializedName("ApiSignature")
    @Expose
    private String apiSignature;

    @SerializedName("ApiUserName")
    @Expose
    private String apiUserName;

    @SerializedName("MerchantId")
    @Expose
    private String merchantId;

    @SerializedName("MerchantName")
    @Expose
    private String merchantName;

    /**
     * Exposed as getResponseURL, with the capital URL spelling.
     */
    @SerializedName("ResponseUrl")
    @Expose
    private String responseUrl;

    @SerializedName("ApiPassword")
    @Expose
    private String apiPassword;

    @SerializedName("BankDetails")
    @Expose
    private String bankDetails;

    /**
     * An int, so the key must hold a whole number for Gson to decode it; it reads 0 when absent.
     */
    @SerializedName("PaymentGatewayCharge")
    @Expose
    private int paymentGatewayCharge;

    public String getApiClientId() {
        return this.apiClientId;
    }

    public String getApiPassword() {
        return this.apiPassword;
    }

    public String getApiSignature() {
        return this.apiSignature;
    }

    public String getApiUserName() {
        return this.apiUserName;
    }

    public String getBankDetails() {
        return this.bankDetails;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getPaymentGateWayName() {
        return this.paymentGateWayName;
    }

    public int getPaymentGatewayCharge() {
        return this.paymentGatewayCharge;
    }

    public String getPaymentGatewayId() { return this.paymentGatewayOptionId; }

    public String getResponseURL() {
        return this.responseUrl;
    }
}
