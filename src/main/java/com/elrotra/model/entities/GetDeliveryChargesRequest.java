/*
 * Carries a store id and a zip code as the request body for looking up a delivery charge; both are
 * primitive ints, so any field left unset is still sent, as 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeliveryChargesRequest extends APIEncryptor<GetDeliveryChargesRequest> {
    @SerializedName("StoreId")
    @Expose
    private int storeId;
    @SerializedName("ZipCode")
    @Expose
    private int zipCode;

    public int getStoreId() {
        return storeId;
    }

    public int getZipCode() {
        return zipCode;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setZipCode(int zipCode) {
        this.zipCode = zipCode;
    }
}
