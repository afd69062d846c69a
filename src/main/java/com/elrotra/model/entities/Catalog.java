/*
 * Holds a catalog's id and name, filled by Gson from the CatalogId and CatalogName JSON keys.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Catalog {

	/**
	 * Boxed Integer, so it stays null when the JSON has no CatalogId.
	 */
	@Expose @SerializedName(value = "CatalogId") private Integer catalogId;
	@Expose @SerializedName(value = "CatalogName") private String catalogName;

	public Integer getCatalogId() {
		return catalogId;
	}
	
	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogId(Integer catalogId) {
		this.catalogId = catalogId;
	}
	
	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}
	

}
