package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entity class that represents the data for a <b>single Branch</b>. <br>
 * This holds the basic data for a single Branch but, does not contain any information
 * w.r.t the branches categories or list of products under the branch.
 */
public class Branch {

    /**
     * There is no setter, so this is set only when a response is parsed.
     */
    public String getAccessStatus() {

        return accessStatus;
    }

    public String getBranchAreaName() {

        return branchAreaName;
    }

    public int getBranchId() {

        return branchId;
    }

    /**
     * Filled from BranchContactNumber, not from a key named after the field.
     */
    public String getContactNumber() {

        return contactNumber;
    }

    /**
     * Filled from the StoreImage key, so this is the store's image.
     */
    public String getImageUrl() {

        return imageUrl;
    }

    /**
     * storeId and branchId are read from separate keys. Both are 0 when their keys are absent.
     */
    public int getStoreId() {

        return storeId;
    }

    public String getStoreName() {

        return storeName;
    }

    /**
     * Booleans default to false when their key is absent, so a missing CanAccess reads as no
     * access.
     */
    public boolean isCanAccess() {

        return canAccess;
    }

    public boolean isFavourite() {

        return isFavourite;
    }

    public boolean hasRoute() {

        return hasDeliverySlots;
    }

    public boolean isPrivate() {

        return isPrivate;
    }

    public void setBranchAreaName(String branchAreaName) {

        this.branchAreaName = branchAreaName;
    }

    public void setBranchId(int branchId) {

        this.branchId = branchId;
    }

    public void setCanAccess(boolean canAccess) {

        this.canAccess = canAccess;
    }

    public void setContactNumber(String contactNumber) {

        this.contactNumber = contactNumber;
    }

    public void setHasDeliverySlots(boolean hasDeliverySlots) {

        this.hasDeliverySlots = hasDeliverySlots;
    }

    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
    }

    public void setIsFavourite(boolean isFavourite) {

        this.isFavourite = isFavourite;
    }

    public void setIsPrivate(boolean isPrivate) {

        this.isPrivate = isPrivate;
    }

    public void setStoreId(int storeId) {

        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {

        this.storeName = storeName;
    }

    /**
     * The id of the Branch
     */
    @Expose
    @SerializedName("BranchId")
    private int branchId;

    /**
     * The name of the Branch
     */
    @Expose
    @SerializedName("BranchAreaName")
    private String branchAreaName;

    /**
     * Flag representing whether the user has access to the store or not
     */
    @Expose
    @SerializedName("CanAccess")
    private boolean canAccess;

    @Expose
    @SerializedName("IsFavourite")
    private boolean isFavourite;

    /**
     * Flag representing whether the Branch is private for the user.
     */
    @Expose
    @SerializedName("IsPrivate")
    private boolean isPrivate;

    /**
     * The access status of the Branch.
     */
    @Expose
    @SerializedName("AccessStatus")
    private String accessStatus;

    @Expose
    @SerializedName("HasDeliverySlots")
    private boolean hasDeliverySlots;

    /**
     * A contact number for the Branch
     */
    @Expose
    @SerializedName("BranchContactNumber")
    private String contactNumber;

    /**
     * The id of the Store
     */
    @Expose
    @SerializedName("StoreId")
    private int storeId;

    /**
     * The name of the Store
     */
    @Expose
    @SerializedName("StoreName")
    private String storeName;

    /**
     * The url for the Store Image
     */
    @Expose
    @SerializedName("StoreImage")
    private String imageUrl;
}
