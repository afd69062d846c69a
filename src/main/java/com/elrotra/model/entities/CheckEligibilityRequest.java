/*
 * Request body asking about a customer and product pair; it has only setters, and Gson reads the
 * fields directly.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEligibilityRequest extends APIEncryptor<CheckEligibilityRequest>
{
	@Expose @SerializedName(value = "CustomerId") private int customerId;
	@Expose @SerializedName(value = "ProductId") private int productId;

	public void setCustomerId(int customerId)
	{
		this.customerId = customerId;
	}

	public void setProductId(int productId)
	{
		this.productId = productId;
	}


}
