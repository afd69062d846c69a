/*
 * Flat string holder for configuration values: the address URL with its version and reload time,
 * plus seven page and API URLs that Address in AddressResponce also has. serviceUrl and
 * serviceVersion have no counterpart here. With no @Expose annotations, the Gson from
 * ModelApp.buildGson would neither read nor write any field.
 */
package com.elrotra.model.entities;

/**
 * Contains response properties for fetching app configuration details
 */

public class AddressURLVersion {

    /**
     * Every field starts null and changes only through its setter; each getter returns the stored
     * value unchanged.
     */
    private String addressURLVersion;
    private String addressURL;
    /**
     * Kept as text, so any numeric use must parse it first.
     */
    private String addressXmlReloadTime;
    private String apiUrl;
    private String privacyPolicyUrl;
    private String termsConditionUrl;
    private String dashboardUrl;
    private String imageUrl;
    private String createStoreUrl;
    private String aboutUsUrl;

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public String getAddressURL() {
        return addressURL;
    }

    public String getAddressURLVersion() {
        return addressURLVersion;
    }

    public String getAddressXmlReloadTime() {
        return addressXmlReloadTime;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getCreateStoreUrl() {
        return createStoreUrl;
    }

    public String getDashboardUrl() {
        return dashboardUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getTermsConditionUrl() {
        return termsConditionUrl;
    }

    /**
     * Setters take a parameter named value and store it as given, null included.
     */
    public void setAboutUsUrl(String value) {
        aboutUsUrl = value;
    }

    public void setAddressURL(String value) {
        addressURL = value;
    }

    public void setAddressURLVersion(String value) {
        addressURLVersion = value;
    }

    public void setAddressXmlReloadTime(String value) {
        addressXmlReloadTime = value;
    }

    public void setApiUrl(String value) {
        apiUrl = value;
    }

    public void setCreateStoreUrl(String value) {
        createStoreUrl = value;
    }

    public void setDashboardUrl(String value) {
        dashboardUrl = value;
    }

    public void setImageUrl(String value) {
        imageUrl = value;
    }

    public void setPrivacyPolicyUrl(String value) {
        privacyPolicyUrl = value;
    }

    public void setTermsConditionUrl(String value) {
        termsConditionUrl = value;
    }
}
