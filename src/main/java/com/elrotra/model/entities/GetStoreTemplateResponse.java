/*
 * Holds a store template reply: a currency string and a list of TemplateItemList entries.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetStoreTemplateResponse {
	@SerializedName("Currency")
	@Expose
	private String currency;
	/**
	 * The field is package-private and reached through getList and setList. It is null when the
	 * TemplateItems key is missing.
	 */
	@SerializedName("TemplateItems")
	@Expose
	ArrayList<TemplateItemList> templateItems;

	public String getCurrency() {
		return currency;
	}

	public ArrayList<TemplateItemList> getList() {
		return templateItems;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setList(ArrayList<TemplateItemList> templateItems) {
		this.templateItems = templateItems;
	}
}
