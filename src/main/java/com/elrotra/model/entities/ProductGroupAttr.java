/*
 * One selectable option inside a ProductGroup, with id, name and price from JSON. isChecked and
 * quantity hold the user's choice on the device and have no JSON names.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductGroupAttr implements Serializable{

	@SerializedName("ProductGroupAttrId")
	@Expose
	private int productGroupAttrId;
	
	@SerializedName("AttributeName")
	@Expose
	private String attributeName;
	
	@SerializedName("Price")
	@Expose
	private double price;
	
	/**
	 * Defaults are false and 0 until setChecked or setQuantity is called.
	 */
	private boolean isChecked;
	private int quantity;

	public String getAttributeName() {
		return attributeName;
	}

	public boolean getIsChecked() {
		return isChecked;
	}
	
	public double getPrice() {
		return price;
	}

	public int getProductGroupAttrId() {
		return productGroupAttrId;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	
}
