/*
 * Request that sends the customer id as a string under the lower-case key customerId, while the
 * response reads CustomerId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerInfoRequest extends APIEncryptor<GetCustomerInfoRequest> {
	@Expose
	@SerializedName("customerId")
	private String customerId;

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
}
