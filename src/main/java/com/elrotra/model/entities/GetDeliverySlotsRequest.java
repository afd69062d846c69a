/*
 * Wraps one branch id as the request for delivery slots; because branchId is an int, an unset
 * request sends 0 rather than leaving the key out.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeliverySlotsRequest extends APIEncryptor<GetDeliverySlotsRequest> {
    @SerializedName("BranchId")
    @Expose
    private int branchId;

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

}
