/*
 * Request body for changing an order's status. Gson sends the order reference number, status id,
 * merchant id and cancel message, and the class extends APIEncryptor typed on itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeOrderStatusRequest extends APIEncryptor<ChangeOrderStatusRequest>
{

	@Expose @SerializedName(value = "OrderReferenceNumber") private String orderReferenceNumber;

	/**
	 * Sent under key OrderStatusId; as an int it goes out as 0 when never set.
	 */
	@Expose @SerializedName(value = "OrderStatusId") private int orderStatus;

	@Expose @SerializedName(value = "MerchantId") private int merchantId;

	@Expose @SerializedName(value = "CancelMessage") private String cancelMessage;

	public String getCancelMessage()
	{
		return cancelMessage;
	}

	public String getOrderReferenceNumber()
	{
		return orderReferenceNumber;
	}


	public int getOrderStatus()
	{
		return orderStatus;
	}

	/**
	 * Returns merchantId, the value given to setMerchantId; the class has no separate user id
	 * field.
	 */
	public int getUserId()
	{
		return merchantId;
	}

	public void setCancelMessage(String cancelMessage)
	{
		this.cancelMessage = cancelMessage;
	}

	public void setMerchantId(int merchantId)
	{
		this.merchantId = merchantId;
	}

	public void setOrderReferenceNumber(String orderReferenceNumber)
	{
		this.orderReferenceNumber = orderReferenceNumber;
	}

	public void setOrderStatus(int orderStatus)
	{
		this.orderStatus = orderStatus;
	}
}
