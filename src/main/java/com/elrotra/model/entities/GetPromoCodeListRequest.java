/*
 * Request body naming the store and branch whose promo codes are wanted, with plain getters and
 * setters for both ids under the JSON keys StoreId and BranchId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPromoCodeListRequest extends APIEncryptor<GetPromoCodeListRequest>
{
	@SerializedName("BranchId")
	@Expose
	private int branchId;

	@SerializedName("StoreId")
	@Expose
	private int storeId;

	public int getBranchId() {
		return branchId;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setBranchId(final int branchId) {
		this.branchId = branchId;
	}

	public void setStoreId(final int storeId) {
		this.storeId = storeId;
	}

}
