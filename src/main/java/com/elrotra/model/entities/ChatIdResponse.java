/*
 * Holds the Message text from a chat id reply, with a getter and setter.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatIdResponse {

	@Expose @SerializedName(value = "Message") private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
