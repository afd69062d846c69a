/*
 * Holds one page of products for the catalogue list, a flag for whether another page exists, and
 * the custom filter fields returned with them.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class which contains response for product list under catalogue tab
 */
public class GetProductListingResponse extends APIEncryptor<GetProductListingResponse>
{
	@SerializedName("IsNextAvailable")
	@Expose
	private boolean isNextAvailable;

	/**
	 * Starts as an empty list, so a reply without Products yields an empty list; a JSON null still
	 * sets it to null.
	 */
	@SerializedName("Products")
	@Expose
	private List<Product> products = new ArrayList<Product>();

	@SerializedName("CustomFields")
	@Expose
	private List<ProductFilters> customFields;

	public List<ProductFilters> getCustomFields() {
		return customFields;
	}

	public List<Product> getProducts() {
		return products;
	}

	public void setCustomFields(List<ProductFilters> customFields) {
		this.customFields = customFields;
	}

	public void setNextPageAvailable(final boolean isNextPageAvailable) {
		isNextAvailable = isNextPageAvailable;
	}

	public void setProducts(final List<Product> products) {
		this.products = products;
	}
}
