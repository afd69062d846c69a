/*
 * Request body for a forgotten-password call, carrying an email id and an app id under the JSON
 * keys EmailId and AppId. It extends APIEncryptor, typed with its own class, and only the app id
 * can be read back.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest extends APIEncryptor<ForgetPasswordRequest> {
	@Expose
	@SerializedName("EmailId")
	private String emailId;
	@Expose
	@SerializedName("AppId")
	private String appId;

    public String getAppId()
    {
        return appId;
    }


    public void setAppId(String appId)
    {
        this.appId = appId;
    }

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
}
