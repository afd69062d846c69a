/*
 * A tag name from the JSON key Name, plus a local selected flag with no Gson annotation.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactTag
{
	@Expose @SerializedName(value = "Name") private String tagName;

	/**
	 * Starts false and is changed only through setMiSelected.
	 */
	private boolean miSelected;

	public boolean getMiSelected()
	{
		return miSelected;
	}

	public String getTagName()
	{
		return tagName;
	}

	public void setMiSelected(boolean miSelected)
	{
		this.miSelected = miSelected;
	}

	public void setTagName(String tagName)
	{
		this.tagName = tagName;
	}

}
