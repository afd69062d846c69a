/*
 * Request body sending a customer id and a sender chat id, extending APIEncryptor typed on itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatIdRequest extends APIEncryptor<ChatIdRequest> {

	@Expose @SerializedName(value = "CustomerId") private int customerId;
	@Expose @SerializedName(value = "SenderChatId") private int senderChatId;

	public int getCustomerId() {
		return customerId;
	}

	public int getSenderChatId() {
		return senderChatId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setSenderChatId(int senderChatId) {
		this.senderChatId = senderChatId;
	}

}
