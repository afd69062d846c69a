package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Class GetOrderHistoryRequest.
 */
public class GetOrderHistoryRequest extends APIEncryptor<GetOrderHistoryRequest>
{

	/**
	 * The wire keys come from SerializedName, so renaming a Java field leaves the JSON unchanged,
	 * and the capitalised keys must be kept exactly as written.
	 */
	@SerializedName("CustomerId")
	@Expose
	private int customerId;

	/**
	 * Plain int, so a request built without setOrderInquiryType carries 0.
	 */
	@SerializedName("OrderInquiryType")
	@Expose
	private int orderInquiryType;

	/**
	 * Paging values are plain ints, so a request built without setPageIndex or setPageSize carries
	 * 0 for each.
	 */
	@SerializedName("PageIndex")
	@Expose
	private int pageIndex;

	@SerializedName("PageSize")
	@Expose
	private int pageSize;

	/**
	 * Gets the customer id.
	 * 
	 * @return the customer id
	 */
	public int getCustomerId()
	{
		return customerId;
	}

	/**
	 * Gets the order inquiry type.
	 * 
	 * @return the order inquiry type
	 */
	public int getOrderInquiryType()
	{
		return orderInquiryType;
	}

	/**
	 * Gets the page index.
	 * 
	 * @return the page index
	 */
	public int getPageIndex()
	{
		return pageIndex;
	}

	/**
	 * Gets the page size.
	 * 
	 * @return the page size
	 */
	public int getPageSize()
	{
		return pageSize;
	}

	/**
	 * Sets the customer id.
	 * 
	 * @param customerId
	 *            the new customer id
	 */
	public void setCustomerId(final int customerId)
	{
		this.customerId = customerId;
	}

	/**
	 * Sets the order inquiry type.
	 * 
	 * @param i
	 *            the new order inquiry type
	 */
	public void setOrderInquiryType(final int i)
	{
		orderInquiryType = i;
	}

	/**
	 * Sets the page index.
	 * 
	 * @param i
	 *            the new page index
	 */
	public void setPageIndex(final int i)
	{
		pageIndex = i;
	}

	/**
	 * Sets the page size.
	 * 
	 * @param i
	 *            the new page size
	 */
	public void setPageSize(final int i)
	{
		pageSize = i;
	}
}
