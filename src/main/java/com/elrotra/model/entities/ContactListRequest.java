/*
 * Request body for one page of contacts in a store, filtered by a list of tags. It extends
 * APIEncryptor typed on itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactListRequest extends APIEncryptor<ContactListRequest>
{
	@Expose @SerializedName(value = "StoreId") private int storeId;

	/**
	 * PageIndex and PageSize together select which slice of contacts the request asks for.
	 */
	@Expose @SerializedName(value = "PageIndex") private int pageIndex;

	@Expose @SerializedName(value = "PageSize") private int pageSize;

	/**
	 * Package-private, with no access modifier, yet still sent under key TagNameList.
	 */
	@Expose @SerializedName(value = "TagNameList") ArrayList<ContactTag> malTags;

	public ArrayList<ContactTag> getMalTags()
	{
		return malTags;
	}

	public int getPageIndex()
	{
		return pageIndex;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public int getStoreId()
	{
		return storeId;
	}

	public void setMalTags(ArrayList<ContactTag> malTags)
	{
		this.malTags = malTags;
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public void setStoreId(int storeId)
	{
		this.storeId = storeId;
	}

}
