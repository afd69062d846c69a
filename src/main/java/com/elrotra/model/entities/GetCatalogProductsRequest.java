/*
 * Paged request for a catalog's products at a store and branch, with optional coordinates and two
 * flags. Ids and page values that are never set go out as 0, and the flags as false.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCatalogProductsRequest extends APIEncryptor<GetCatalogProductsRequest>
{

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("StoreId")
    private int storeId;

    @Expose
    @SerializedName("BranchId")
    private int branchId;

    @Expose
    @SerializedName("CatalogId")
    private int catalogId;

    /**
     * Latitude and longitude start at 1000, outside latitude's range of -90 to 90 and longitude's
     * range of -180 to 180. A request built without setLatitude and setLongitude therefore carries
     * values that no real position can have.
     */
    @Expose
    @SerializedName("Latitude")
    private double latitude = 1000;

    @Expose
    @SerializedName("Longitude")
    private double longitude = 1000;

    @Expose
    @SerializedName("IsQRCodeScanned")
    private boolean isQRCodeScanned;

    /**
     * Sent as false unless setNeedCatalogList(true) is called.
     */
    @Expose
    @SerializedName("NeedCatalogList")
    private boolean needCatalogList;

    @Expose
    @SerializedName("PageIndex")
    private int pageIndex;

    @Expose
    @SerializedName("PageSize")
    private int pageSize;

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setIsQRCodeScanned(boolean isQRCodeScanned) {
        this.isQRCodeScanned = isQRCodeScanned;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNeedCatalogList(boolean needCatalogList) {
        this.needCatalogList = needCatalogList;
    }

    /**
     * No bounds are checked, so the page index and page size are passed through exactly as given.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
