/*
 * Asks for one page of a product's ratings and reviews, built through write-only setters and
 * serialized by Gson under ProductId, PageIndex and PageSize.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateReviewRequest extends APIEncryptor<RateReviewRequest> {
    /**
     * All three are ints that stay 0 until set.
     */
    @SerializedName("ProductId")
    @Expose
    private int productId;

    @SerializedName("PageIndex")
    @Expose
    private int pageIndex;

    @SerializedName("PageSize")
    @Expose
    private int pageSize;


    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
