/*
 * Request body for a paged product search, holding the search term, page index, page size,
 * customer id and store id under the JSON names the service expects. It extends APIEncryptor typed
 * on itself. The class is write-only, with setters but no getters, so it is filled and then handed
 * to serialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSearchRequest extends APIEncryptor<ProductSearchRequest> {

	@SerializedName("ProductSearchTerm")
	@Expose
	private String productSearchTerm;
	@SerializedName("PageIndex")
	@Expose
	private int pageIndex;
	@SerializedName("PageSize")
	@Expose
	private int pageSize;

	@SerializedName("CustomerId")
	@Expose
	private int customerId;

	@SerializedName("StoreId")
	@Expose
	private int storeId;

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setProductSearchTerm(String productSearchTerm) {
		this.productSearchTerm = productSearchTerm;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
}
