/*
 * Describes one banner image tied to a store and branch, mapped by Gson from JSON, together with
 * privacy and access flags.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionalImages {
    /**
     * Primitive int, so a missing StoreId deserializes as 0 rather than null; the same holds for
     * BranchId.
     */
    @SerializedName("StoreId")
    @Expose
    private int storeId;

    @SerializedName("BranchId")
    @Expose
    private int branchId;

    @SerializedName("BannerImage")
    @Expose
    private String bannerImage;

    /**
     * Primitive booleans, so isPrivate and canAccess stay false when their keys are absent.
     */
    @SerializedName("IsPrivate")
    @Expose
    private boolean isPrivate;

    @SerializedName("CanAccess")
    @Expose
    private boolean canAccess;

    public String getBannerImage() {
        return bannerImage;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCanAccess(boolean canAccess) {
        this.canAccess = canAccess;
    }

    /**
     * Named setPrivate rather than setIsPrivate, yet it writes the isPrivate field.
     */
    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
