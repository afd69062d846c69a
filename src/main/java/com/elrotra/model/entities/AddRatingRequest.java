package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains request properties for add rating
 */
public class AddRatingRequest extends APIEncryptor<AddRatingRequest> {

    /**
     * Only setters exist, so these values are read only when the object is serialized.
     */
    @Expose
    @SerializedName("ProductId")
    private int productId;

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("Comment")
    private String comment;

    /**
     * Left unset, RateAndReviewId goes out as 0.
     */
    @Expose
    @SerializedName("RateAndReviewId")
    private int rateAndReviewId;

    /**
     * No range is enforced here; any int passed to setRating is sent.
     */
    @Expose
    @SerializedName("Rating")
    private int rating;

    @Expose
    @SerializedName("StoreId")
    private int storeId;

    /**
     * Set rating comment
     *
     * @param comment comment regarding rating
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Set customer id
     *
     * @param customerId customer id
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Set product id
     *
     * @param productId product id
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Set Rating id
     *
     * @param rateAndReviewId Rating id
     */
    public void setRateAndReviewId(int rateAndReviewId) {
        this.rateAndReviewId = rateAndReviewId;
    }

    /**
     * Set Rate
     *
     * @param rating rating product
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Set business store id
     *
     * @param storeId business store id
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
