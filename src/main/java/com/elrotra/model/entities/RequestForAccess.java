/*
 * Asks a store for access on behalf of a customer, carrying the customer and store ids, a
 * free-text message and a branch id under the PushBranchId key, serialized by Gson.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestForAccess extends APIEncryptor<RequestForAccess> {

    /**
     * Ids are primitive ints, so an id that was never set is sent as 0 rather than left out.
     */
    @SerializedName("CustomerId")
    @Expose
    private int customerId;

    @SerializedName("RequestText")
    @Expose
    private String requestText;

    @SerializedName("StoreId")
    @Expose
    private int storeId;

    @SerializedName("PushBranchId")
    @Expose
    private int pushBranchId;

    public int getCustomerId() {
        return customerId;
    }

    public int getPushBranchId() {
        return pushBranchId;
    }

    public String getRequestText() {
        return requestText;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setPushBranchId(int pushBranchId) {
        this.pushBranchId = pushBranchId;
    }

    /**
     * The text is stored as given; null is not rejected.
     */
    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
