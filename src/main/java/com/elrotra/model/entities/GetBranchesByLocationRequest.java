/*
 * Paged request for branches, filtered by customer, category and coordinates. Every field is a
 * primitive, so any value that is never set goes out as 0. For latitude and longitude, 0 is a real
 * point on the map and not an empty value, unlike GetCatalogProductsRequest, which starts both at
 * 1000.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBranchesByLocationRequest extends APIEncryptor<GetBranchesByLocationRequest>
{

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("CategoryId")
    private int categoryId;

    @Expose
    @SerializedName("Latitude")
    private double latitude;

    @Expose
    @SerializedName("Longitude")
    private double longitude;

    @Expose
	@SerializedName("PageIndex")
	private int pageIndex;

	@Expose
	@SerializedName("PageSize")
	private int pageSize;


    public void setCategoryId(int categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setCustomerId(int customerId)
    {
        this.customerId = customerId;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    /**
     * Sets PageIndex; this class applies no bounds, so zero or negative values are sent as given.
     */
    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }
}
