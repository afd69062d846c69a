/*
 * Reply to an eligibility check: customer and product ids, a rate-and-review id, the eligibility
 * flag, and a rating and comment.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEligibilityResponse
{
	@Expose @SerializedName(value = "CustomerId") private int customerId;
	@Expose @SerializedName(value = "ProductId") private int productId;
	@Expose @SerializedName(value = "RateAndReviewId") private int rateAndReviewId;
	/**
	 * Gson fills this only from the key spelled exactly IsEligeble, so the key must match that
	 * spelling.
	 */
	@Expose @SerializedName(value = "IsEligeble") private boolean isEligible;
	@Expose @SerializedName(value = "Rating") private int rating;
	@Expose @SerializedName(value = "Comment") private String comment;

	public boolean getIsEligible()
	{
		return isEligible;
	}

	public String getComment()
	{
		return comment;
	}

	public int getCustomerId()
	{
		return customerId;
	}

	public int getProductId()
	{
		return productId;
	}

	public int getRateAndReviewId()
	{
		return rateAndReviewId;
	}

	public int getRating()
	{
		return rating;
	}
}
