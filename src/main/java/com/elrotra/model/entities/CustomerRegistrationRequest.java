/*
 * Holds a sign-up payload: name, email, mobile, country, password, GST and PAN numbers, strings
 * for GST, PAN, FSSAI, bank account and partnership deed files, device details, an OTP and an app
 * id. Gson writes each field under its @SerializedName key, so several Java names differ from the
 * wire names, such as gstFilePath sent as GST_File. Setters fill the object before it is sent;
 * getters exist only for the app id and the GST, PAN and file fields.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRegistrationRequest extends APIEncryptor<CustomerRegistrationRequest> {

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("Mobile")
    private String mobile;

    /**
     * An int, so it goes out as 0 if never set.
     */
    @Expose
    @SerializedName("CountryId")
    private int countryId;

    @Expose
    @SerializedName("Password")
    private String password;

    /**
     * The GST and PAN numbers are stored as given, with no format check, and their accessors are
     * named getCustomerGST and getCustomerPAN.
     */
    @Expose
    @SerializedName("GSTNo")
    private String gstNo;

    /**
     * Each of the five *_File fields holds whatever String the caller sets; an unset one stays
     * null and a default Gson drops its key.
     */
    @Expose
    @SerializedName("GST_File")
    private String gstFilePath;

    @Expose
    @SerializedName("PANNo")
    private String panNo;

    @Expose
    @SerializedName("PAN_File")
    private String panFilePath;

    @Expose
    @SerializedName("FSSAI_File")
    private String fssaiFilePath;

    @Expose
    @SerializedName("BankAccNo_File")
    private String bankAccountNumberPath;

    @Expose
    @SerializedName("PartnershipDeed_File")
    private String partnershipDeedPath;

    /**
     * Written through setIMEINumber; this class has no getter for it.
     */
    @Expose
    @SerializedName("IMEINumber")
    private String imeiNumber;

    @Expose
    @SerializedName("TimeZone")
    private String timeZone;

    @Expose
    @SerializedName("OTP")
    private String otp;

    @Expose
    @SerializedName("TokenId")
    private String tokenId;

    @Expose
    @SerializedName("DeviceId")
    private String deviceId;

    @Expose
    @SerializedName("AppId")
    private String appId;

    /**
     * Static, so it needs no instance and reads no field; each call returns the same constant
     * String.
     */
    public static String getKi() {
        return "KEY_PART_PLACEHOLDER";
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Each Customer...Path accessor pair reads and writes one *_File field, e.g.
     * setCustomerPANPath stores into panFilePath, which is sent as PAN_File.
     */
    public String getCustomerBankAccountNumberPath() {
        return bankAccountNumberPath;
    }

    public String getCustomerFSSAIPath() {
        return fssaiFilePath;
    }

    public String getCustomerGST() {
        return gstNo;
    }

    public String getCustomerGSTPath() {
        return gstFilePath;
    }

    public String getCustomerPAN() {
        return panNo;
    }

    public String getCustomerPANPath() {
        return panFilePath;
    }

    public String getCustomerPartnershipDeedPath() {
        return partnershipDeedPath;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCustomerBankAccountNumberPath(String bankAccountNumberPath) {
        this.bankAccountNumberPath = bankAccountNumberPath;
    }

    public void setCustomerFSSAIPath(String fssaiFilePath) {
        this.fssaiFilePath = fssaiFilePath;
    }

    public void setCustomerGST(String gstNo) {
        this.gstNo = gstNo;
    }

    public void setCustomerGSTPath(String gstFilePath) {
        this.gstFilePath = gstFilePath;
    }

    public void setCustomerPAN(String panNo) {
        this.panNo = panNo;
    }

    public void setCustomerPANPath(String panFilePath) {
        this.panFilePath = panFilePath;
    }

    public void setCustomerPartnershipDeedPath(String partnershipDeedPath) {
        this.partnershipDeedPath = partnershipDeedPath;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIMEINumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
