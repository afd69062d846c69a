/*
 * Gson-mapped payment transaction details: amount, transaction id, customer name, email and
 * contact number, product info and a merchant key, all held as strings. TransactionRequest wraps
 * one of these under the transactionInfo key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionInfo {

    /**
     * The amount stays a string, so any formatting or decimal handling is left to the code that
     * sets or reads it.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    @SerializedName("TransactionId")
    @Expose
    private String transactionId;

    @SerializedName("CustomerEmail")
    @Expose
    private String customerEmail;

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    @SerializedName("ProductInfo")
    @Expose
    private String productInfo;

    /**
     * Serialized as MerchantKey, but reached only through getMerchantId and setMerchantId; those
     * accessors read and write this same field.
     */
    @SerializedName("MerchantKey")
    @Expose
    private String merchantKey;

    public String getAmount() {
        return amount;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMerchantId() {
        return merchantKey;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Stores into merchantKey, so the JSON output carries this value under MerchantKey.
     */
    public void setMerchantId(String merchantId) {
        this.merchantKey = merchantId;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
