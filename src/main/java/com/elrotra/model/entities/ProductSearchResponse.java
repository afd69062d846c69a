/*
 * Holds one store branch's product-search result as Gson maps it from JSON. It covers store and
 * branch identity, postal address, contact details, coordinates and distance, catalog selection,
 * access and open-state flags, and the matched products. Each field is tied to a capitalized JSON
 * key by @SerializedName, and @Expose marks it for inclusion when Gson is built to honor that
 * annotation. Scalars use boxed types, so a key missing from the payload leaves the field null,
 * and unboxing that getter result, as in an if on getIsStoreOpened(), throws NullPointerException.
 * The two lists start empty, so a payload without them yields empty lists instead of null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchResponse {
    @SerializedName("StoreName")
    @Expose
    private String storeName;
    /**
     * Boxed Integer rather than int, so an absent BranchId stays null and can be told apart from a
     * real id of 0.
     */
    @SerializedName("BranchId")
    @Expose
    private Integer branchId;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("BranchAreaName")
    @Expose
    private String branchAreaName;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("ContactPerson")
    @Expose
    private String contactPerson;
    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;
    /**
     * Latitude and longitude are boxed and may each be null on its own, so a caller that needs a
     * coordinate pair must check both.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    /**
     * Taken as sent in the payload; nothing in this class computes it from latitude and longitude,
     * and its unit is whatever the server uses.
     */
    @SerializedName("BranchDistanceFromCustomer")
    @Expose
    private Double branchDistanceFromCustomer;
    @SerializedName("CatalogId")
    @Expose
    private Integer catalogId;
    @SerializedName("CatalogName")
    @Expose
    private String catalogName;
    /**
     * The field is named catalogList but its accessors are getCatalog and setCatalog; renaming any
     * of them leaves JSON mapping unchanged, since Gson follows only the CatalogList key.
     */
    @SerializedName("CatalogList")
    @Expose
    private List<Catalog> catalogList = new ArrayList<>();
    @SerializedName("StoreImage")
    @Expose
    private String storeImage;
    @SerializedName("StoreDisclaimer")
    @Expose
    private String storeDisclaimer;
    @SerializedName("AppId")
    @Expose
    private String appId;
    /**
     * Read from the payload independently of catalogList, so nothing here makes it equal
     * catalogList.size().
     */
    @SerializedName("TotalCatalogsAvailable")
    @Expose
    private Integer totalCatalogsAvailable;
    /**
     * Privacy and access arrive as separate nullable flags; nothing in this class derives one from
     * the other, so a caller must read both.
     */
    @SerializedName("IsPrivate")
    @Expose
    private Boolean isPrivate;
    @SerializedName("CanAccess")
    @Expose
    private Boolean canAccess;
    @SerializedName("IsFavourite")
    @Expose
    private Boolean isFavourite;
    @SerializedName("IsStoreOpened")
    @Expose
    private Boolean isStoreOpened;
    /**
     * Inquiry and order each get their own close text, kept as the raw strings from the payload.
     */
    @SerializedName("StoreCloseTextForInquiry")
    @Expose
    private String storeCloseTextForInquiry;
    @SerializedName("StoreCloseTextForOrder")
    @Expose
    private String storeCloseTextForOrder;

    /**
     * Initialized empty like catalogList, so getProducts() returns an empty list when the key is
     * absent; an explicit JSON null, or setProducts(null), replaces it with null.
     */
    @SerializedName("Products")
    @Expose
    private List<SearchProduct> products = new ArrayList<>();

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAppId() {
        return appId;
    }

    public String getBranchAreaName() {
        return branchAreaName;
    }

    public Double getBranchDistanceFromCustomer() {
        return branchDistanceFromCustomer;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public Boolean getCanAccess() {
        return canAccess;
    }

    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this
     * response.
     */
    public List<Catalog> getCatalog() {
        return catalogList;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCity() {
        return city;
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

    public Boolean getIsFavourite() {
        return isFavourite;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public Boolean getIsStoreOpened() {
        return isStoreOpened;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Like getCatalog, hands back the stored list itself, so changes made through it show up in
     * later calls.
     */
    public List<SearchProduct> getProducts() {
        return products;
    }

    public String getState() {
        return state;
    }

    public String getStoreCloseTextForInquiry() {
        return storeCloseTextForInquiry;
    }

    public String getStoreCloseTextForOrder() {
        return storeCloseTextForOrder;
    }

    public String getStoreDisclaimer() {
        return storeDisclaimer;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getTotalCatalogsAvailable() {
        return totalCatalogsAvailable;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public void setCanAccess(Boolean canAccess) {
        this.canAccess = canAccess;
    }

    /**
     * Replaces the list reference outright; passing null discards the empty-list default and makes
     * getCatalog() return null.
     */
    public void setCatalog(List<Catalog> catalog) {
        this.catalogList = catalog;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCity(String city) {
        this.city = city;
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

    public void setIsFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIsStoreOpened(Boolean isStoreOpened) {
        this.isStoreOpened = isStoreOpened;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Same as setCatalog: the given list is stored as is, and null here makes getProducts() return
     * null.
     */
    public void setProducts(List<SearchProduct> products) {
        this.products = products;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreCloseTextForInquiry(String storeCloseTextForInquiry) {
        this.storeCloseTextForInquiry = storeCloseTextForInquiry;
    }

    public void setStoreCloseTextForOrder(String storeCloseTextForOrder) {
        this.storeCloseTextForOrder = storeCloseTextForOrder;
    }

    public void setStoreDisclaimer(String storeDisclaimer) {
        this.storeDisclaimer = storeDisclaimer;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalCatalogsAvailable(Integer totalCatalogsAvailable) {
        this.totalCatalogsAvailable = totalCatalogsAvailable;
    }
}
