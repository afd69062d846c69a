/*
 * Summary of a product's ratings as Gson maps it: totals, the average, per-rating counts as
 * RatingCount entries and individual reviews as RatingInfo entries.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateReviewResponse extends APIEncryptor<RateReviewResponse> {
    /**
     * The JSON key is spelled TotalNumberofRating with a lowercase "of", unlike
     * TotalNumberOfReviews; Gson matches keys exactly, so this spelling must follow the payload.
     */
    @SerializedName("TotalNumberofRating")
    @Expose
    private int totalNumberOfRating;

    @SerializedName("AverageRating")
    @Expose
    private double averageRating;

    @SerializedName("TotalNumberOfReviews")
    @Expose
    private int totalNumberOfReviews;

    /**
     * No initializer, so both lists are null when their keys are absent.
     */
    @SerializedName("RatingCount")
    @Expose
    private List<RatingCount> ratingCount;

    @SerializedName("RatingInfo")
    @Expose
    private List<RatingInfo> ratingInfo;

    public double getAverageRating() {
        return averageRating;
    }

    public List<RatingCount> getRatingCount() {
        return ratingCount;
    }

    public List<RatingInfo> getRatingInfo() {
        return ratingInfo;
    }

    public int getTotalRating() {
        return totalNumberOfRating;
    }

    public int getTotalReviews() {
        return totalNumberOfReviews;
    }
}
