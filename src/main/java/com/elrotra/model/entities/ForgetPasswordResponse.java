/*
 * Response that holds a single Message string from the JSON key Message; this class gives it a
 * setter but no getter.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResponse extends APIEncryptor<ForgetPasswordResponse> {
	@Expose
	@SerializedName("Message")
	private String message;

	public void setMessage(String message) {
		this.message = message;
	}
}
