/*
 * Gson-mapped record of one store a user can act for: store, merchant and branch ids, store name,
 * branch-admin and tax-inclusive flags, and the store's time zone. UserInfo fills a list of these
 * from a JSON array and reads the merchant id and store name from the first entry.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreDetail {

    @SerializedName("StoreId")
    @Expose
    private int storeId;

    @SerializedName("MerchantId")
    @Expose
    private int merchantId;

    @SerializedName("StoreName")
    @Expose
    private String storeName;

    @SerializedName("BranchId")
    @Expose
    private int branchId;

    /**
     * Mapped from the IsBranchAdmin key; if the key is absent, the primitive stays false.
     */
    @SerializedName("IsBranchAdmin")
    @Expose
    private boolean branchAdmin;

    @SerializedName("IsTaxInclusive")
    @Expose
    private boolean taxInclusive;

    @SerializedName("StoreTimeZone")
    @Expose
    private String storeTimeZone;

    public boolean isBranchAdmin() {
        return branchAdmin;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreTimeZone() {return storeTimeZone;}

    public void setBranchAdmin(boolean branchAdmin) {
        this.branchAdmin = branchAdmin;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreTimeZone(final String storeTimeZone) {
        this.storeTimeZone = storeTimeZone;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        this.taxInclusive = taxInclusive;
    }
}
