/*
 * Request body asking the server to send a one-time password, carrying mobile, email, app id,
 * country, a registration flag and GST and PAN values under capitalized JSON keys.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendRegistrationOtpRequest extends APIEncryptor<SendRegistrationOtpRequest> {

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("AppId")
    @Expose
    private String appId;

    @SerializedName("CountryId")
    @Expose
    private int countryId;

    /**
     * Defaults to false, and countryId defaults to 0, when their setters are not called; Gson
     * writes primitive fields even at these defaults.
     */
    @SerializedName("IsRegistration")
    @Expose
    private boolean isRegistration;

    @SerializedName("CustomerGST")
    @Expose
    private String customerGST;

    @SerializedName("CustomerPAN")
    @Expose
    private String customerPAN;

    public String getAppId() {
        return appId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCustomerGST() {
        return customerGST;
    }

    public String getCustomerPAN() {
        return customerPAN;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCustomerGST(String customerGST) {
        this.customerGST = customerGST;
    }

    public void setCustomerPAN(String customerPAN) {
        this.customerPAN = customerPAN;
    }

    /**
     * The setter names differ from the keys: setEmailId fills "Email", setMobileNumber fills
     * "Mobile" and setRegistration fills "IsRegistration". Only the app id, the country, GST and
     * PAN have getters.
     */
    public void setEmailId(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobile = mobileNumber;
    }

    public void setRegistration(boolean registration) {
        this.isRegistration = registration;
    }
}
