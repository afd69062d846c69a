/*
 * Request body that asks for a profile OTP: a registration flag, customer id, mobile, email,
 * country id and app id. The mobile and the registration flag can be set but have no getters here.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileOTPRequest extends APIEncryptor<UpdateProfileOTPRequest> {

    /**
     * A primitive boolean, so IsRegistration is sent as false unless setRegistration(true) is
     * called.
     */
    @SerializedName("IsRegistration")
    @Expose
    private boolean registration;

    @SerializedName("CustomerId")
    @Expose
    private int customerId;

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    /**
     * The key here is Email, not EmailId as in the other customer requests.
     */
    @SerializedName("Email")
    @Expose
    private String email;

    /**
     * Like customerId, this is sent as 0 when never set.
     */
    @SerializedName("CountryId")
    @Expose
    private int countryId;

    @SerializedName("AppId")
    @Expose
    private String appId;

    public String getAppId() {
        return appId;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegistration(boolean registration) {
        this.registration = registration;
    }

}
