/*
 * Product record read from JSON (id, name, MRP, pack size, code, category, variant, active flag,
 * image), with stock and order counters and UI selection state kept only on the device.
 * writeToParcel and readFromParcel must stay in step field by field. They carry id, name,
 * packSize, shortCode, categoryId, variant, isActive, image, checked and quantity, while mrp, the
 * stock counters, level, productName and selectState reset to defaults after a Parcel round trip.
 * ProductComparator sorts products by name ignoring case.
 */
package com.elrotra.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class ProductForCatagory implements Parcelable {

	@SerializedName("ProductId")
	@Expose
	private int id;
	@SerializedName("Name")
	@Expose
	private String name;
	@SerializedName("MRP")
	@Expose
	private double mrp;

	@SerializedName("PackSize")
	@Expose
	private String packSize = "10 x 10";

	@SerializedName("ShortCode")
	@Expose
	private String shortCode;
	@SerializedName("ProductCategoryId")
	@Expose
	private int categoryId;
	@SerializedName("Variant")
	@Expose
	private String variant;

	@SerializedName("IsActive")
	@Expose
	private Boolean isActive = true;
	@SerializedName("Image")
	@Expose
	private String image;

	/**
	 * These counters have no JSON mapping and stay 0 until set.
	 */
	private int quantity;
	private int openingStock;
	private int closingStock;
	private int sales;
	private int purchases;
	private int newOrder;

	public int level;

	private boolean checked = false;

	/**
	 * Kept separately from name; it is not trimmed, not parcelled, and not used by
	 * getFullProductName.
	 */
	private String productName;
	/**
	 * Selection state of this item in the list UI.
	 */
	private boolean selectState = false;

	public static final Parcelable.Creator<ProductForCatagory> CREATOR = new ProductForCatagoryCreator();

	public ProductForCatagory() {
	}

	/**
	 * Each read must match the type and position of the matching write in writeToParcel, or every
	 * later field shifts.
	 */
	private void readFromParcel(Parcel parcel) {
		id = parcel.readInt();
		name = parcel.readString();
		packSize = parcel.readString();
		shortCode = parcel.readString();
		categoryId = parcel.readInt();
		variant = parcel.readString();
		// Booleans travel as bytes, and any nonzero byte reads back as true.
		isActive = parcel.readByte() != 0;
		image = parcel.readString();
		checked = parcel.readByte() != 0;
		quantity = parcel.readInt();
	}

	public int getCategoryId() {
		return categoryId;
	}

	public int getClosingStock() {
		return closingStock;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getFullProductName() {
		// Joins name and variant with one space: "Tea" and "500g" give "Tea 500g"; a null variant
		// yields the text "Tea null".
		return this.getName() + " " + this.getVariant();
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public Boolean getIsActive() {
		return isActive;
	}

	public int getLevel() {
		return level;
	}

	public double getMrp() {
		return mrp;
	}

	public String getName() {
		return name;
	}

	public int getNewOrder() {
		return newOrder;
	}

	public int getOpeningStock() {
		return openingStock;
	}

	public String getPackSize() {
		return packSize;
	}

	public String getProductName() {
		return productName;
	}

	public int getPurchases() {
		return purchases;
	}

	public int getQuantity() {
		return quantity;
	}

	public int getSales() {
		return sales;
	}

	public boolean getSelectState() {
		return selectState;
	}

	public String getShortCode() {
		return shortCode;
	}

	public String getVariant() {
		return variant;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setClosingStock(int closingStock) {
		this.closingStock = closingStock;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMrp(double mrp) {
		this.mrp = mrp;
	}

	public void setName(String productName) {
		// Trims the stored name; a null argument throws NullPointerException.
		name = productName.trim();
	}

	public void setNewOrder(int newOrder) {
		this.newOrder = newOrder;
	}

	public void setOpeningStock(int openingStock) {
		this.openingStock = openingStock;
	}

	public void setPackSize(String packSize) {
		this.packSize = packSize;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setPurchases(int purchases) {
		this.purchases = purchases;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setSales(int sales) {
		this.sales = sales;
	}

	public void setSelectState(boolean selectState) {
		this.selectState = selectState;
	}

	public void setShortCode(String shortCode) {
		// Trimmed like name and variant; null throws NullPointerException.
		this.shortCode = shortCode.trim();
	}

	public void setVariant(String variant) {
		this.variant = variant.trim();
	}

	@Override
	public String toString() {
		return "ProductForCatagory [id=" + id + ", name=" + name
				+ ", packSize=" + packSize + ", shortCode=" + shortCode
				+ ", categoryId=" + categoryId + ", variant=" + variant
				+ ", isActive=" + isActive + ", image=" + image
				+ ", isChecked=" + checked + ", quantity=" + quantity
				+ ", openingStock=" + openingStock + ", closingStock="
				+ closingStock + ", sales=" + sales + ", purchases="
				+ purchases + ", newOrder=" + newOrder + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(packSize);
		dest.writeString(shortCode);
		dest.writeInt(categoryId);
		dest.writeString(variant);
		// Encoded as 1 or 0 to pair with the nonzero check in readFromParcel.
		dest.writeByte((byte) (isActive ? 1 : 0));

		dest.writeString(image);
		dest.writeByte((byte) (checked ? 1 : 0));
		dest.writeInt(quantity);

	}

	public ProductForCatagory(Parcel parcel) {
		readFromParcel(parcel);
	}

	public static class ProductComparator implements Comparator<ProductForCatagory> {

		@Override
		public int compare(ProductForCatagory a, ProductForCatagory b) {
			
			// Case-insensitive name order; a null name on either product throws
			// NullPointerException.
			return a.getName().compareToIgnoreCase(b.getName());
		}
	}
}
