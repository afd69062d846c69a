/*
 * Request body for a page of products in a store: category, sort order, page index and size,
 * customer, a selector under GetProductsBy, a search term, and optional custom filter fields with
 * a flag saying whether filters are wanted. Setters fill it before it is serialized, and the
 * getters return the stored values unchanged.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProductListingRequest extends APIEncryptor<GetProductListingRequest>
{

	@SerializedName("StoreId")
	@Expose
	private int storeId;

	@SerializedName("CategoryId")
	@Expose
	private int categoryId;

	@SerializedName("SortOrder")
	@Expose
	private int sortOrder;

	@SerializedName("PageIndex")
	@Expose
	private int pageIndex;

	@SerializedName("PageSize")
	@Expose
	private int pageSize;

	@SerializedName("CustomerId")
	@Expose
	private int customerId;

	/**
	 * Bound to GetProductsBy and reached through getGetProductsBy and setGetProductsBy.
	 */
	@SerializedName("GetProductsBy")
	@Expose
	private int productsBy;

	/**
	 * Starts as an empty string instead of null, so the key is still sent when no search term is
	 * set, since Gson leaves out null fields by default.
	 */
	@SerializedName("ProductSearchTerm")
	@Expose
	private String productSearchTerm = "";

	@SerializedName("CustomFields")
	@Expose
	private List<ProductFilters> customFields;

	/**
	 * Has a setter but no getter.
	 */
	@SerializedName("IsFilterRequired")
	@Expose
	private boolean filterRequired;

	/**
	 * Spelled getCatagoryId but reads categoryId; setCatagoryId writes it.
	 */
	public int getCatagoryId() {
		return categoryId;
	}

	public List<ProductFilters> getCustomFields() {
		return customFields;
	}

	public int getCustomerId() {
		return customerId;
	}

	public int getGetProductsBy() {
		return productsBy;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getProductSearchTerm() {
		return productSearchTerm;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setCatagoryId(final int categoryId) {
		this.categoryId = categoryId;
	}

	public void setCustomFields(List<ProductFilters> customFields) {
		this.customFields = customFields;
	}

	public void setCustomerId(final int customerId) {
		this.customerId = customerId;
	}

	public void setFilterRequired(final boolean filterRequired) {
		this.filterRequired = filterRequired;
	}

	public void setGetProductsBy(final int getProductsBy) {
		this.productsBy = getProductsBy;
	}

	public void setPageIndex(final int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(final int pageSize) {
		this.pageSize = pageSize;
	}

	public void setProductSearchTerm(final String productSearchTerm) {
		this.productSearchTerm = productSearchTerm;
	}

	public void setSortOrder(final int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setStoreId(final int storeId) {
		this.storeId = storeId;
	}
}
