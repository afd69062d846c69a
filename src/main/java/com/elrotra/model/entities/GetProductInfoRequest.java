/*
 * Request body naming a branch, a customer and a product, plus whether the product was reached by
 * scanning a QR code; values go in through setters only and are serialized under the
 * @SerializedName keys.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductInfoRequest extends APIEncryptor<GetProductInfoRequest>
{
	@SerializedName("BranchId")
	@Expose
	private int branchId;

	@SerializedName("CustomerId")
	@Expose
	private int customerId;

	@SerializedName("ProductId")
	@Expose
	private int productId;

	@SerializedName("IsQRCodeScanned")
	@Expose
	private boolean isQRCodeScanned;

	public void setBranchId(final int branchId)
	{
		this.branchId = branchId;
	}

	public void setCustomerId(final int customerId)
	{
		this.customerId = customerId;
	}

	public void setIsQRCodeScanned(final boolean isQRCodeScanned)
	{
		this.isQRCodeScanned = isQRCodeScanned;
	}

	public void setProductId(final int productId)
	{
		this.productId = productId;
	}
}
