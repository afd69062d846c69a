/*
 * Request body for a password change, sending user name, old and new password and customer id
 * under the Gson keys shown. It extends APIEncryptor typed on itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest extends APIEncryptor<ChangePasswordRequest> {

	@Expose
	@SerializedName(value = "OldPassword")
	private String oldPassword;
	@Expose
	@SerializedName(value = "UserName")
	private String userName;
	@Expose
	@SerializedName(value = "NewPassword")
	private String newPassword;

	/**
	 * An int, so it goes out as 0 when setCustomerId was never called.
	 */
	@Expose @SerializedName(value = "CustomerId") private int customerId;
	
	
	public int getCustomerId() {
		return customerId;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public String getUserName() {
		return userName;
	}
	
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
	
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
