/*
 * Gson-mapped reply to a catalog request. It holds the catalog and its store, the branch with its
 * contact details, address and position, access and open-state flags, and the returned products,
 * banners and catalogs. Scalars use wrapper types, so a key missing from the JSON leaves its field
 * null, and each such getter can return null. The three lists start as empty ArrayLists, which
 * remain when their keys are absent. IsNextAvailable is the only primitive and reads false when
 * missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCatalogProductsResponse
{

    /**
     * Integer rather than int, so a response without CatalogId yields null; unboxing
     * getCatalogId() into an int would then throw NullPointerException.
     */
    @Expose
    @SerializedName("CatalogId")
    private Integer catalogId;

    @Expose
    @SerializedName("CatalogName")
    private String catalogName;

    @Expose
    @SerializedName("StoreName")
    private String storeName;

    @Expose
    @SerializedName("StoreDisclaimer")
    private String storeDisclaimer;

    @Expose
    @SerializedName("StoreImage")
    private String storeImage;

    @Expose
    @SerializedName("AppId")
    private String appId;

    @Expose
    @SerializedName("BranchId")
    private Integer branchId;

    @Expose
    @SerializedName("BranchName")
    private String branchName;

    @Expose
    @SerializedName("ContactNumber")
    private String contactNumber;

    @Expose
    @SerializedName("ContactPerson")
    private String contactPerson;

    @Expose
    @SerializedName("Address1")
    private String address1;

    @Expose
    @SerializedName("Address2")
    private String address2;

    @Expose
    @SerializedName("City")
    private String city;

    @Expose
    @SerializedName("State")
    private String state;

    @Expose
    @SerializedName("PostalCode")
    private String postalCode;

    @Expose
    @SerializedName("Country")
    private String country;

    /**
     * Latitude and Longitude are Double and null when absent, unlike the request side, which
     * defaults to 1000, so check for null before using them as a position.
     */
    @Expose
    @SerializedName("Latitude")
    private Double latitude;

    @Expose
    @SerializedName("Longitude")
    private Double longitude;

    /**
     * Distance value as received; this class fixes no unit for it, and it is null when the key is
     * missing.
     */
    @Expose
    @SerializedName("BranchDistanceFromCustomer")
    private Double branchDistanceFromCustomer;

    @Expose
    @SerializedName("BranchAreaName")
    private String branchAreaName;

    /**
     * IsPrivate and CanAccess are independent Boolean fields that this class never derives from
     * each other. Either can be null, so compare with Boolean.TRUE.equals rather than unboxing.
     */
    @Expose
    @SerializedName("IsPrivate")
    private Boolean isPrivate;

    @Expose
    @SerializedName("CanAccess")
    private Boolean canAccess;

    @Expose
    @SerializedName("IsFavourite")
    private Boolean isFavourite;

    /**
     * Can be null, true or false; the two close texts below are separate strings for the order and
     * inquiry cases, and this flag does not choose between them.
     */
    @Expose
    @SerializedName("IsStoreOpened")
    private Boolean isStoreOpened;

    @Expose
    @SerializedName("StoreCloseTextForOrder")
    private String storeCloseTextForOrder;

    @Expose
    @SerializedName("StoreCloseTextForInquiry")
    private String storeCloseTextForInquiry;

    /**
     * Starts as an empty list, so a response without Products gives an empty list instead of null.
     * Gson still stores null here if the JSON carries Products: null, and setProducts accepts null
     * too.
     */
    @Expose
    @SerializedName("Products")
    private List<Product> products = new ArrayList<>();

    @Expose
    @SerializedName("Banners")
    private List<Banners> banners = new ArrayList<>();

    /**
     * The Java name catalog maps to the JSON key CatalogList; like Products and Banners, it
     * defaults to an empty list.
     */
    @Expose
    @SerializedName("CatalogList")
    private List<Catalog> catalog = new ArrayList<>();

    @Expose
    @SerializedName("IsNextAvailable")
    private boolean isNextAvailable;


    /**
     * @return the isNextAvailable
     */
    public boolean isNextAvailable()
    {
        // Returns the IsNextAvailable flag; this getter drops the get prefix that the other
        // accessors use.
        return isNextAvailable;
    }


    public String getAddress1()
    {
        return address1;
    }

    public String getAddress2()
    {
        return address2;
    }

    public String getAppId()
    {
        return appId;
    }

    public List<Banners> getBanners()
    {
        return banners;
    }

    public String getBranchAreaName()
    {
        return branchAreaName;
    }

    public Double getBranchDistanceFromCustomer()
    {
        return branchDistanceFromCustomer;
    }

    public Integer getBranchId()
    {
        return branchId;
    }

    public String getBranchName()
    {
        return branchName;
    }

    /**
     * Returns the Boolean as received, which is null when CanAccess was absent.
     */
    public Boolean getCanAccess()
    {
        return canAccess;
    }

    public List<Catalog> getCatalog()
    {
        return catalog;
    }

    public Integer getCatalogId()
    {
        return catalogId;
    }

    public String getCatalogName()
    {
        return catalogName;
    }

    public String getCity()
    {
        return city;
    }

    public String getContactNumber()
    {
        return contactNumber;
    }

    public String getContactPerson()
    {
        return contactPerson;
    }

    public String getCountry()
    {
        return country;
    }

    public Boolean getIsFavourite()
    {
        return isFavourite;
    }

    public Boolean getIsPrivate()
    {
        return isPrivate;
    }

    public Boolean getIsStoreOpened()
    {
        return isStoreOpened;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public String getPostalCode()
    {
        return postalCode;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is visible through this
     * response.
     */
    public List<Product> getProducts()
    {
        return products;
    }

    public String getState()
    {
        return state;
    }

    public String getStoreCloseTextForInquiry()
    {
        return storeCloseTextForInquiry;
    }

    public String getStoreCloseTextForOrder()
    {
        return storeCloseTextForOrder;
    }

    public String getStoreDisclaimer()
    {
        return storeDisclaimer;
    }

    public String getStoreImage()
    {
        return storeImage;
    }

    public String getStoreName()
    {
        return storeName;
    }

    public void setAddress1(String address1)
    {
        this.address1 = address1;
    }

    public void setAddress2(String address2)
    {
        this.address2 = address2;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setBanners(List<Banners> banners)
    {
        this.banners = banners;
    }

    public void setBranchAreaName(String branchAreaName)
    {
        this.branchAreaName = branchAreaName;
    }

    public void setBranchDistanceFromCustomer(Double branchDistanceFromCustomer)
    {
        this.branchDistanceFromCustomer = branchDistanceFromCustomer;
    }

    public void setBranchId(Integer branchId)
    {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName)
    {
        this.branchName = branchName;
    }

    public void setCanAccess(Boolean canAccess)
    {
        this.canAccess = canAccess;
    }

    /**
     * Replaces the whole list reference; passing null removes the empty-list default that
     * getCatalog otherwise provides.
     */
    public void setCatalog(List<Catalog> catalog)
    {
        this.catalog = catalog;
    }

    public void setCatalogId(Integer catalogId)
    {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName)
    {
        this.catalogName = catalogName;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setContactNumber(String contactNumber)
    {
        this.contactNumber = contactNumber;
    }

    public void setContactPerson(String contactPerson)
    {
        this.contactPerson = contactPerson;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setIsFavourite(Boolean isFavourite)
    {
        this.isFavourite = isFavourite;
    }

    public void setIsPrivate(Boolean isPrivate)
    {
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
     * Stores the given list without copying it, as setCatalog does.
     */
    public void setProducts(List<Product> products)
    {
        this.products = products;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setStoreCloseTextForInquiry(String storeCloseTextForInquiry)
    {
        this.storeCloseTextForInquiry = storeCloseTextForInquiry;
    }

    public void setStoreCloseTextForOrder(String storeCloseTextForOrder)
    {
        this.storeCloseTextForOrder = storeCloseTextForOrder;
    }

    public void setStoreDisclaimer(String storeDisclaimer)
    {
        this.storeDisclaimer = storeDisclaimer;
    }

    public void setStoreImage(String storeImage)
    {
        this.storeImage = storeImage;
    }

    public void setStoreName(String storeName)
    {
        this.storeName = storeName;
    }
}
