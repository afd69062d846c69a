/*
 * Request body asking for detailed information about one branch, identified by customer, branch
 * and store ids, together with the caller's coordinates and whether a QR code was scanned. Every
 * field is a primitive, so each one is serialized even when never set: the ids as 0, the
 * coordinates as 0.0 and the flag as false.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDetailedBranchInfoRequest extends APIEncryptor<GetDetailedBranchInfoRequest> {
    @SerializedName("CustomerId")
    @Expose
    private int customerId;
    @SerializedName("BranchId")
    @Expose
    private int branchId;
    @SerializedName("StoreId")
    @Expose
    private int storeId;
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;
    /**
     * Only a setter exists for this flag; Gson reads the field by reflection, so its value is
     * still sent under IsQRCodeScanned.
     */
    @SerializedName("IsQRCodeScanned")
    @Expose
    private boolean qrCodeScanned;

    public int getBranchId() {
        return branchId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setQRCodeScanned(boolean qrCodeScanned) {
        this.qrCodeScanned = qrCodeScanned;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
