package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A request class that encrypts the required data in order to mark a particular store as favourite.
 */
public class BranchAsFavoriteRequest extends APIEncryptor<BranchAsFavoriteRequest> {

    /**
     * Both ids are ints, so an id that was never set is sent as 0 rather than left out.
     */
    @Expose
    @SerializedName("BranchId")
    private int branchId;

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    public void setBranchId(int branchId) {

        this.branchId = branchId;
    }

    public void setCustomerId(int customerId) {

        this.customerId = customerId;
    }
}
