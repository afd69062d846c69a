/*
 * Pairs a rating value with its count, both primitive ints read by Gson from the Rating and
 * TotalRating keys.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingCount extends APIEncryptor<RatingCount> {
    @SerializedName("Rating")
    @Expose
    private int rating;

    @SerializedName("TotalRating")
    @Expose
    private int totalRating;

    public int getRating() {
        return rating;
    }

    public int getTotalRating() {
        return totalRating;
    }
}
