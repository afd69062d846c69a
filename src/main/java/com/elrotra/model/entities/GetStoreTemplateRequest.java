/*
 * Requests a store's template for a given customer, sending the store id and customer id through
 * the APIEncryptor base.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStoreTemplateRequest extends APIEncryptor<GetStoreTemplateRequest> {
	@SerializedName("StoreId")
	@Expose
	private int storeId;
	@SerializedName("CustomerId")
	@Expose
	private int customerId;

	public int getCustomerId() {
		return customerId;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
}
