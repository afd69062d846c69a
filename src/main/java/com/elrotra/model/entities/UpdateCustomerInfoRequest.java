/*
 * Request body for updating a customer profile: identity, contact details, tax numbers, address
 * and country, an incomplete-profile flag, an OTP and an app id. Most fields have setters only;
 * getters exist just for the app id, GST and PAN numbers, email and OTP. Several accessor names
 * differ from the JSON keys they reach, so match on the annotation when tracing a key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCustomerInfoRequest extends APIEncryptor<UpdateCustomerInfoRequest> {
    @SerializedName("CustomerId")
    @Expose
    private int customerId;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    /**
     * Serialized as GSTNo, but set and read through setCustomerGST and getCustomerGST.
     */
    @SerializedName("GSTNo")
    @Expose
    private String gstNo;

    /**
     * PAN follows the same split: the key is PANNo and the accessors are setCustomerPAN and
     * getCustomerPAN.
     */
    @SerializedName("PANNo")
    @Expose
    private String panNo;

    @SerializedName("Address")
    @Expose
    private String address;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("State")
    @Expose
    private String state;

    /**
     * Written by setCountry, which takes the numeric country id; an unset id is sent as 0.
     */
    @SerializedName("CountryId")
    @Expose
    private int countryId;

    @SerializedName("PostalCode")
    @Expose
    private String postalCode;

    /**
     * Defaults to false, so IsIncompleteProfile is sent as false unless setIncompleteProfile(true)
     * is called.
     */
    @SerializedName("IsIncompleteProfile")
    @Expose
    private boolean incompleteProfile;

    /**
     * Carried under the OTP key, with setOTPNumber and getOTPNumber as its accessors.
     */
    @SerializedName("OTP")
    @Expose
    private String otp;

    @SerializedName("AppId")
    @Expose
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getCustomerGST() {
        return gstNo;
    }

    public String getCustomerPAN() {
        return panNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getOTPNumber() {return otp;}

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(int country) {
        this.countryId = country;
    }

    public void setCustomerGST(String customerGSTNo) {
        this.gstNo = customerGSTNo;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerPAN(String customerPanNo) {
        this.panNo = customerPanNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setIncompleteProfile(boolean incompleteProfile) {
        this.incompleteProfile = incompleteProfile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOTPNumber(String otp) {this.otp = otp;}

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }
}
