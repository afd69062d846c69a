/*
 * One page of contacts, a flag telling whether another page exists, and the tag list sent under
 * TagNameList.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactResponse extends APIEncryptor<ContactResponse>
{

	@Expose @SerializedName(value = "Contacts") private ArrayList<ContactListResponse> contacts;

	/**
	 * Read with getIsNextAvailable; both setIsNextAvailable and setNextAvailable write it.
	 */
	@Expose @SerializedName(value = "IsNextAvailable") private boolean isNextAvailable;

	@Expose @SerializedName(value = "TagNameList") ArrayList<ContactTag> malTags;

	ArrayList<ContactTag> tags;

	public ArrayList<ContactListResponse> getContacts()
	{
		return contacts;
	}

	public boolean getIsNextAvailable()
	{
		return isNextAvailable;
	}

	public ArrayList<ContactTag> getMalTags()
	{
		return malTags;
	}

	public void setContacts(ArrayList<ContactListResponse> contacts)
	{
		this.contacts = contacts;
	}

	public void setIsNextAvailable(boolean isNextAvailable)
	{
		this.isNextAvailable = isNextAvailable;
	}

	/**
	 * Writes malTags, the TagNameList field, not the unannotated tags field.
	 */
	public void setMalTags(ArrayList<ContactTag> tags)
	{
		this.malTags = tags;
	}

	public void setNextAvailable(boolean isNextAvailable)
	{
		this.isNextAvailable = isNextAvailable;
	}

}
