/*
 * One contact with name, mobile, contact id and email from the JSON, plus a local selection flag.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactListResponse extends APIEncryptor<ContactListResponse>
{
	@Expose @SerializedName(value = "Name") private String name;

	@Expose @SerializedName(value = "Mobile") private String mobile;

	@Expose @SerializedName(value = "ContactId") private int contactId;

	@Expose @SerializedName(value = "EmailId") private String emailId;

	/**
	 * Has no Gson annotations and starts false; only setMiSelected changes it.
	 */
	private boolean miSelected = false;

	public boolean getMiSelected()
	{
		return miSelected;
	}

	public int getContactId()
	{
		return contactId;
	}

	public String getEmailId()
	{
		return emailId;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getName()
	{
		return name;
	}

	public void setContactId(int contactId)
	{
		this.contactId = contactId;
	}

	public void setEmailId(String emailId)
	{
		this.emailId = emailId;
	}

	public void setMiSelected(boolean miSelected)
	{
		this.miSelected = miSelected;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
