package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains response properties for fetching app configuration details
 */

public class AppConfigResponse {
    /**
     * Ids read 0 and hasMultipleBranch reads false when their keys are missing from the response.
     */
    @Expose
    @SerializedName("StoreId")
    private int storeId;

    @Expose
    @SerializedName("BranchId")
    private int branchId;

    @Expose
    @SerializedName("HasMultipleBranch")
    private boolean hasMultipleBranch;

    /**
     * Get true if store has multiple branches else false
     *
     * @return A Boolean with value of true or false
     */
    public boolean hasMultipleBranch() {
        // The boolean getter takes the field name rather than an is or get prefix.
        return hasMultipleBranch;
    }

    /**
     * Get branch id of BusinessStore
     *
     * @return A Integer with Branch id
     */
    public int getBranchId() {
        // Held as int, unlike the String BranchId in AboutUsResponse.StoreBranches.
        return branchId;
    }

    /**
     * Get BusinessStore id
     *
     * @return A Integer with store id
     */
    public int getStoreId() {
        return storeId;
    }

    /**
     * Set branch id of BusinessStore
     *
     * @param branchId branch id
     */
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * Set whether the store has multiple branches
     *
     * @param hasMultipleBranch true if having
     */
    public void setHasMultipleBranch(boolean hasMultipleBranch) {
        this.hasMultipleBranch = hasMultipleBranch;
    }

    /**
     * Set BusinessStore Id
     *
     * @param storeId BusinessStore id
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
