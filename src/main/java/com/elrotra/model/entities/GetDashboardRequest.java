/*
 * Request with a duration type and a store id, both ints sent as DurationType and StoreId. Both
 * can be read back through getters. No value is range-checked, so any int is sent, including 0
 * when it is never set.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDashboardRequest extends APIEncryptor<GetDashboardRequest> {
    @Expose
    @SerializedName("DurationType")
    private int durationType;

    @Expose
    @SerializedName("StoreId")
    private int storeId;


    public int getDurationType()
    {
        return durationType;
    }

    public int getStoreId()
    {
        return storeId;
    }


    public void setDurationType(int type)
    {
        durationType = type;
    }

    public void setStoreId(int storeId)
    {
        this.storeId = storeId;
    }
}
