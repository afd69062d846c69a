/*
 * One review entry read by Gson: its id, rating, comment text, customer id and name, and comment
 * date, exposed through getters only.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingInfo extends APIEncryptor<RatingInfo> {
    @SerializedName("RateAndReviewId")
    @Expose
    private String rateAndReviewId;

    /**
     * Rating is a String here, unlike the int in RatingCount, so callers must parse it before
     * doing arithmetic.
     */
    @SerializedName("Rating")
    @Expose
    private String rating;

    @SerializedName("Comment")
    @Expose
    private String comment;

    @SerializedName("CustomerId")
    @Expose
    private String customerId;

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    /**
     * The date stays as the raw string from the payload; no parsing or format is applied.
     */
    @SerializedName("CommentDate")
    @Expose
    private String commentDate;

    public String getComment() {
        return comment;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getRateAndReviewId() {
        return rateAndReviewId;
    }

    public String getRating() {
        return rating;
    }
}
