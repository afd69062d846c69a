/*
 * Carries one page of statistics: a list of ShareList rows, each with a name, URL and share type,
 * and the IsNextAvailable flag.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetStatasticsResponse extends APIEncryptor<GetStatasticsResponse> {
	/**
	 * If the reply has no ShareList key, this stays null, so callers must check for null before
	 * iterating.
	 */
	@SerializedName("ShareList")
	@Expose
	private ArrayList<ShareList> shareList;
	@SerializedName("IsNextAvailable")
	@Expose
	private boolean              nextAvailable;

	public boolean isNextAvailable() {
		return nextAvailable;
	}

	public ArrayList<ShareList> getShareList() {
		return shareList;
	}

	public void setNextAvailable(boolean nextAvailable) {
		this.nextAvailable = nextAvailable;
	}

	public void setShareList(ArrayList<ShareList> shareList) {
		this.shareList = shareList;
	}


	/**
	 * ShareList is a non-static inner class, so each instance holds a reference to an enclosing
	 * response object.
	 */
	public class ShareList {
		@SerializedName("Name")
		@Expose
		private String name;
		@SerializedName("Url")
		@Expose
		private String url;
		@SerializedName("ShareType")
		@Expose
		private int    shareType;

		public String getName() {
			return name;
		}

		public int getShareType() {
			return shareType;
		}

		public String getUrl() {
			return url;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
