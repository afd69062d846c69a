/*
 * Order or cart line read from JSON, with product id, quantities, unit price, ordered amount, line
 * total, name, SKU, image and attribute list. Every value is stored as given: none is computed
 * from price and quantity, and setters overwrite without recalculating. misVisible is a
 * device-only display flag.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductItem {

	@SerializedName("ProductId")
	@Expose
	private String productId;

	@SerializedName("Quantity")
	@Expose
	private int quantity;

	@SerializedName("OrderedQuantity")
	@Expose
	private int orderedQuantity;

	@SerializedName("Price")
	@Expose
	private double price;

	@SerializedName("OrderedAmount")
	@Expose
	private double orderedAmount;

	@SerializedName("ProductName")
	@Expose
	private String productName;

	/**
	 * Read from JSON only; there is no setter.
	 */
	@SerializedName("SKUId")
	@Expose
	private int SKUId;

	@SerializedName("ProductImage")
	@Expose
	private String productImage;
	
	@SerializedName("Attributes")
	@Expose
	private ArrayList<ProductAttributes> attributes;
	
	/**
	 * Taken from JSON or setProductTotal as is; it is not derived from price times quantity.
	 */
	@SerializedName("ProductTotal")
	@Expose
	private double productTotal;
	
	/**
	 * Has no JSON name and starts false, so only setMisVisible changes it.
	 */
	private boolean misVisible = false;

	public boolean isMisVisible() {
		return misVisible;
	}

	public ArrayList<ProductAttributes> getAttributes() {
		return attributes;
	}

	public double getOrderedAmount() {
		return orderedAmount;
	}

	public int getOrderedQuantity() {
		return orderedQuantity;
	}

	public double getPrice() {
		return price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductImage() {
		return productImage;
	}

	public String getProductName() {
		return productName;
	}

	public int getSKUId() {
		return SKUId;
	}

	public double getProductTotal() {
		return productTotal;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setAttributes(ArrayList<ProductAttributes> attributes) {
		this.attributes = attributes;
	}

	public void setMisVisible(boolean misVisible) {
		this.misVisible = misVisible;
	}

	/**
	 * Only stores the amount; productTotal and price are left unchanged.
	 */
	public void setOrderedAmount(double amount) {
		this.orderedAmount = amount;
	}

	public void setOrderedQuantity(int orderedQuantity) {
		this.orderedQuantity = orderedQuantity;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductTotal(double productTotal) {
		this.productTotal = productTotal;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

}
