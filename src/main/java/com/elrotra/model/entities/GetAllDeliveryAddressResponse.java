/*
 * Response whose only content is the list under the JSON key ResponseJson, read as
 * DeliveryAddressInfo items. The field has no initializer, so it is null unless that key is
 * present or the setter is called.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllDeliveryAddressResponse
{
	@Expose
	@SerializedName("ResponseJson")
	public List<DeliveryAddressInfo> deliveryAddressList;

	/**
	 * @return the deliveryAddressList
	 */
	public List<DeliveryAddressInfo> getDeliveryAddressList()
	{
		return deliveryAddressList;
	}

	/**
	 * @param deliveryAddressList the deliveryAddressList to set
	 */
	public void setDeliveryAddressList(List<DeliveryAddressInfo> deliveryAddressList)
	{
		this.deliveryAddressList = deliveryAddressList;
	}
}
