/*
 * Request carrying a city id and a customer id as ints, so either one left unset is sent as 0
 * under CityId or CustomerId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCategoriesRequest extends APIEncryptor<GetCategoriesRequest>
{
	
	@Expose
	@SerializedName("CityId")
	private int cityId;
	
	@Expose
	@SerializedName("CustomerId")
	private int customerId;

    public void setCityId(int cityId)
    {
        this.cityId = cityId;
    }

    public void setCustomerId(int customerId)
    {
        this.customerId = customerId;
    }
}
