/*
 * Request carrying one store id under StoreId; because it is a primitive int, an id that is never
 * set is sent as 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBannerListRequest extends APIEncryptor<GetBannerListRequest> {
	@Expose
	@SerializedName("StoreId")
	private int storeId;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
