/*
 * Serializable option group from JSON, holding quantity bounds, free, quantifiable and
 * multi-select flags, a group id and name, and the ProductGroupAttr options that belong to it.
 * Only the free and quantifiable flags have setters, and the rest stay as read from JSON. The
 * group can be serialized whole because ProductGroupAttr is also Serializable.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductGroup implements Serializable{

	@SerializedName("IsQuantifiable")
	@Expose
	private boolean IsQuantifiable;
	
	@SerializedName("IsFree")
	@Expose
	private boolean isFree;
	
	@SerializedName("MinQuantity")
	@Expose
	private int minQuantity;
	
	/**
	 * Bounds stay as delivered, with no check that minQuantity does not exceed maxQuantity.
	 */
	@SerializedName("MaxQuantity")
	@Expose
	private int maxQuantity;
	
	@SerializedName("IsMultiSelect")
	@Expose
	private boolean isMultiSelect;
	
	@SerializedName("ProductGroupId")
	@Expose
	private int productGroupId;
	
	@SerializedName("ProductGroupName")
	@Expose
	private String productGroupName;
	
	@SerializedName("ProductGroupAttr")
	@Expose
	private ArrayList<ProductGroupAttr> objProductGroupAttr;

	public boolean getIsFree() {
		return isFree;
	}

	public boolean getIsQuantifiable() {
		return IsQuantifiable;
	}
	
	public boolean getIsMultiSelect() {
		return isMultiSelect;
	}
	
	public int getMaxQuantity() {
		return maxQuantity;
	}
	
	public int getMinQuantity() {
		return minQuantity;
	}

	public ArrayList<ProductGroupAttr> getObjProductGroupAttr() {
		return objProductGroupAttr;
	}
	
	public int getProductGroupId() {
		return productGroupId;
	}
	
	public String getProductGroupName() {
		return productGroupName;
	}

	public void setIsFree(boolean isFree) {
		this.isFree = isFree;
	}

	public void setQuantifiable(boolean isQuantifiable) {
		IsQuantifiable = isQuantifiable;
	}
	
}
