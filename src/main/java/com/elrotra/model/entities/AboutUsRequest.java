package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains request properties for fetching about us details
 */

public class AboutUsRequest extends APIEncryptor<AboutUsRequest> {

    /**
     * Primitive fields default to 0, 0.0 or false when unset and are still sent with those values.
     */
    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("BranchId")
    private int branchId;

    @Expose
    @SerializedName("StoreId")
    private int storeId;

    /**
     * Coordinates left unset go out as 0.0, not as missing.
     */
    @Expose
    @SerializedName("Latitude")
    private double latitude;

    @Expose
    @SerializedName("Longitude")
    private double longitude;

    /**
     * Write-only from code: there is a setter but no getter.
     */
    @Expose
    @SerializedName("IsQRCodeScanned")
    private boolean qrCodeScanned;

    /**
     * Get number of business branch
     *
     * @return
     * A Integer with branch id
     */
    public int getBranchId() {
        return branchId;
    }

    /**
     * Get customer id
     *
     * @return
     * A Integer with customer id
     */
    public int getCustomerId() {
        return customerId;
    }

    /**
     * Get latitude
     *
     * @return
     * A Double with latitude value
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Get longitude
     *
     * @return
     * A Double with longitude value
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Get business store id
     *
     * @return
     * A Integer with business store id
     */
    public int getStoreId() {
        return storeId;
    }

    /**
     * Set business branch id
     *
     * @param branchId id of business
     */
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * Set customer id
     *
     * @param customerId id of customer
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Set latitude
     *
     * @param latitude latitude value of specific location
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Set longitude
     *
     * @param longitude longitude value of specific location
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Set qr code scanned
     *
     * @param qrCodeScanned true if qr code is scanned by user else false
     */
    public void setQRCodeScanned(boolean qrCodeScanned) {
        // Only this setter touches the IsQRCodeScanned key.
        this.qrCodeScanned = qrCodeScanned;
    }

    /**
     * Set business store id
     *
     * @param storeId store id
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
