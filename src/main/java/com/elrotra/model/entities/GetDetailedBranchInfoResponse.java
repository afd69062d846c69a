/*
 * Receives the full profile of one branch: store and branch names, address parts, contact details,
 * opening times, closing day, currency, minimum delivery amount, coordinates and distance from the
 * customer. Gson fills each field from the key in its @SerializedName, and the getters and setters
 * map one to one onto the fields with no conversion. Most numeric and flag fields are boxed types
 * while storeId is a primitive int, so the two kinds behave differently when the server leaves a
 * key out.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDetailedBranchInfoResponse {

    @SerializedName("AboutStore")
    @Expose
    private String aboutStore;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("BranchAreaName")
    @Expose
    private String branchAreaName;
    /**
     * Boxed Double that stays null when the key is missing; unboxing it into a double then throws
     * NullPointerException, so check for null first.
     */
    @SerializedName("BranchDistanceFromCustomer")
    @Expose
    private Double branchDistanceFromCustomer;
    /**
     * Integer here, while GetDetailedBranchInfoRequest sends the branch id as an int; a missing
     * key gives null, not 0.
     */
    @SerializedName("BranchId")
    @Expose
    private Integer branchId;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("ContactPerson")
    @Expose
    private String contactPerson;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    /**
     * FromTime and ToTime are kept as raw strings with no parsing, so any comparison of opening
     * hours has to parse them first.
     */
    @SerializedName("FromTime")
    @Expose
    private String fromTime;
    /**
     * Boxed Boolean with three states: true, false, or null when the server omits the key.
     */
    @SerializedName("IsPrivate")
    @Expose
    private Boolean isPrivate;
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    /**
     * Kept as a Double next to the currency string; comparing a cart total against it needs a null
     * check, because an absent key leaves it null.
     */
    @SerializedName("MinimumAmountForDelivery")
    @Expose
    private Double minimumAmountForDelivery;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("StoreName")
    @Expose
    private String storeName;
    @SerializedName("ToTime")
    @Expose
    private String toTime;
    @SerializedName("StoreImage")
    @Expose
    private String storeImage;
    /**
     * Primitive int unlike the other ids, so a missing StoreId reads as 0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("StoreId")
    @Expose
    private int storeId;
    /**
     * Raw string from the server, stored and returned unchanged.
     */
    @SerializedName("ClosedOn")
    @Expose
    private String closedOn;

    public String getAboutStore() {
        return aboutStore;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getBranchAreaName() {
        return branchAreaName;
    }

    public Double getBranchDistanceFromCustomer() {
        return branchDistanceFromCustomer;
    }

    /**
     * The return type is Integer, so assigning the result to an int unboxes it and throws
     * NullPointerException when the key was missing.
     */
    public Integer getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCity() {
        return city;
    }

    public String getClosedOn() {
        return closedOn;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFromTime() {
        return fromTime;
    }

    /**
     * Returns the boxed isPrivate value, which may be null.
     */
    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getMinimumAmountForDelivery() {
        return minimumAmountForDelivery;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getToTime() {
        return toTime;
    }

    public void setAboutStore(String aboutStore) {
        this.aboutStore = aboutStore;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setBranchAreaName(String branchAreaName) {
        this.branchAreaName = branchAreaName;
    }

    public void setBranchDistanceFromCustomer(Double branchDistanceFromCustomer) {
        this.branchDistanceFromCustomer = branchDistanceFromCustomer;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClosedOn(String closedOn) {
        this.closedOn = closedOn;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMinimumAmountForDelivery(Double minimumAmountForDelivery) {
        this.minimumAmountForDelivery = minimumAmountForDelivery;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
