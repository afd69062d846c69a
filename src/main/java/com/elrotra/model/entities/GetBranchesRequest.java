/*
 * Paged request for branches, filtered by customer, category, city and area. Every field is a
 * primitive, so an id that is never set is sent as 0 and the flag as false.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBranchesRequest extends APIEncryptor<GetBranchesRequest>
{

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("CategoryId")
    private int categoryId;

    /**
     * Written to JSON as GetType, not as includeArea, so searching the JSON for the Java name
     * finds nothing.
     */
    @Expose
    @SerializedName("GetType")
    private boolean includeArea;

    @Expose
    @SerializedName("CityId")
    private int cityId;

    @Expose
    @SerializedName("AreaId")
    private int areaId;

    @Expose
	@SerializedName("PageIndex")
	private int pageIndex;

	@Expose
	@SerializedName("PageSize")
	private int pageSize;
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCityId(int cityId)
    {
        this.cityId = cityId;
    }

    public void setCustomerId(int customerId)
    {
        this.customerId = customerId;
    }

    /**
     * Sets the value sent as GetType; false is sent when this is never called.
     */
    public void setIncludeArea(boolean includeArea)
    {
        this.includeArea = includeArea;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }
}
