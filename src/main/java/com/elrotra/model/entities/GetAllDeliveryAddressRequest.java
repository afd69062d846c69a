/*
 * Request with a customer id and a last sync date. Both are strings in public fields, so they can
 * be assigned directly as well as through the setters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllDeliveryAddressRequest extends APIEncryptor<GetAllDeliveryAddressRequest> 
{
	@Expose
	@SerializedName("CustomerId")
	public String customerId;

	@Expose
	@SerializedName("LastSyncDate")
	public String lastSyncDate;

	public void setCustomerId(String customerId)
	{
		this.customerId = customerId;
	}

	public void setLastSyncDate(String lastSyncDate)
	{
		this.lastSyncDate = lastSyncDate;
	}
}
