/*
 * Request body carrying a store id and an order total, set through its two setters and serialized
 * under the keys StoreId and OrderTotal; it has no getters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOrderTypeDeliveryChargeAndPaymentDetails extends APIEncryptor<GetOrderTypeDeliveryChargeAndPaymentDetails>
{
	@SerializedName("StoreId")
	@Expose
	int storeId;

	@SerializedName("OrderTotal")
	@Expose
	double orderTotal;

	public void setOrderTotal(final double orderTotal)
	{
		this.orderTotal = orderTotal;
	}

	public void setStoreId(final int storeId)
	{
		this.storeId = storeId;
	}

}
