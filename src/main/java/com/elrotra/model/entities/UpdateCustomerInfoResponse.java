/*
 * Profile fields returned after a customer update: customer id and image, GST and PAN numbers, and
 * paths for uploaded GST, PAN, FSSAI, bank account and partnership deed documents. Every field is
 * a string, including CustomerId, so callers that need a number must parse it. Each field has a
 * getter, and every field except customer id and image has a setter.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCustomerInfoResponse {
    /**
     * Held as a string here, while UpdateCustomerInfoRequest sends CustomerId as an int.
     */
    @SerializedName("CustomerId")
    @Expose
    private String customerId;

    @SerializedName("CustomerImage")
    @Expose
    private String customerImage;

    /**
     * The keys CustomerGST and CustomerPAN differ from the request's GSTNo and PANNo, even though
     * the getter names match across the two classes.
     */
    @SerializedName("CustomerGST")
    @Expose
    private String customerGst;

    /**
     * Path fields hold whatever string the server returns; nothing here checks or resolves it.
     */
    @SerializedName("CustomerGSTPath")
    @Expose
    private String customerGstPath;

    @SerializedName("CustomerPAN")
    @Expose
    private String customerPan;

    @SerializedName("CustomerPANPath")
    @Expose
    private String customerPanPath;

    /**
     * The JSON key uses upper-case FSSAI while the field is customerFssaiPath; the accessors keep
     * the upper-case form.
     */
    @SerializedName("CustomerFSSAIPath")
    @Expose
    private String customerFssaiPath;

    @SerializedName("CustomerBankAccountNumberPath")
    @Expose
    private String customerBankAccountNumberPath;

    @SerializedName("CustomerPartnershipDeedPath")
    @Expose
    private String customerPartnershipDeedPath;

    public String getCustomerBankAccountNumberPath() {
        return customerBankAccountNumberPath;
    }

    public String getCustomerFSSAIPath() {
        return customerFssaiPath;
    }

    public String getCustomerGST() {
        return customerGst;
    }

    public String getCustomerGSTPath() {
        return customerGstPath;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public String getCustomerPAN() {
        return customerPan;
    }

    public String getCustomerPANPath() {
        return customerPanPath;
    }

    public String getCustomerPartnershipDeedPath() {
        return customerPartnershipDeedPath;
    }

    public void setCustomerBankAccountNumberPath(String customerBankAccountNumberPath) {
        this.customerBankAccountNumberPath = customerBankAccountNumberPath;
    }

    public void setCustomerFSSAIPath(String customerFssaiPath) {
        this.customerFssaiPath = customerFssaiPath;
    }

    public void setCustomerGST(String customerGst) {
        this.customerGst = customerGst;
    }

    public void setCustomerGSTPath(String customerGstPath) {
        this.customerGstPath = customerGstPath;
    }

    public void setCustomerPAN(String customerPan) {
        this.customerPan = customerPan;
    }

    public void setCustomerPANPath(String customerPanPath) {
        this.customerPanPath = customerPanPath;
    }

    public void setCustomerPartnershipDeedPath(String customerPartnershipDeedPath) {
        this.customerPartnershipDeedPath = customerPartnershipDeedPath;
    }
}
