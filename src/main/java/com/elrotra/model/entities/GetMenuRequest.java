/*
 * Request naming the store whose menu is wanted; storeId is a primitive int, so it is sent as 0 if
 * never set.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMenuRequest extends APIEncryptor<GetMenuRequest> {
    @SerializedName("StoreId")
    @Expose
    private int storeId;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
