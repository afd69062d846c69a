/*
 * Holds only the Message text Gson reads from a password change reply.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {

	@Expose @SerializedName(value = "Message") private String message;

	public String getMessage() {
		return message;
	}

}
