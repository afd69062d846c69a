/*
 * Request for one page of a customer's favorite branches, given by customer id, page index and
 * page size; all three are ints, so each is always sent, as 0 when not set.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFavoriteBranchesRequest extends APIEncryptor<GetFavoriteBranchesRequest> {

    @SerializedName("CustomerId")
    @Expose
    private int CustomerId;
    @SerializedName("PageIndex")
    @Expose
    private int pageIndex;
    @SerializedName("PageSize")
    @Expose
    private int pageSize;

    public int getCustomerId() {
        return CustomerId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * The field name differs from the parameter only in case, so the plain assignment reaches the
     * field without needing this.
     */
    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
