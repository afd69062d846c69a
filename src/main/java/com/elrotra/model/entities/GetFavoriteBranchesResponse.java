/*
 * Receives one page of favorite branches along with the total branch count and a flag telling
 * whether a further page can be requested.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetFavoriteBranchesResponse {
    /**
     * Boxed Boolean that is null when absent; Boolean.TRUE.equals tests it without unboxing.
     */
    @SerializedName("IsNextPageAvailable")
    @Expose
    private Boolean isNextPageAvailable;
    @SerializedName("TotalBranches")
    @Expose
    private Integer totalBranches;
    /**
     * Starts as an empty ArrayList, so a response without the Branches key still yields an empty
     * list; if the key is present with a null value, Gson replaces the list with null, and
     * setBranches stores whatever list it receives.
     */
    @SerializedName("Branches")
    @Expose
    private List<Branch> branches = new ArrayList<Branch>();

    public List<Branch> getBranches() {
        return branches;
    }

    public Boolean getIsNextPageAvailable() {
        return isNextPageAvailable;
    }

    public Integer getTotalBranches() {
        return totalBranches;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public void setIsNextPageAvailable(Boolean isNextPageAvailable) {
        this.isNextPageAvailable = isNextPageAvailable;
    }

    public void setTotalBranches(Integer totalBranches) {
        this.totalBranches = totalBranches;
    }
}
