/*
 * Category record that ORMLite maps to the "catagories" table and Gson maps from JSON, and that
 * also serves as a parent row in an expandable list through ParentListItem. A category can hold
 * child categories (subItemList, filled by addSubItems) and product children (childItemList), and
 * neither list is a database column. Sorting uses two orders: compareTo ranks by home-page sort
 * order, while ProductCatComparator ranks by name ignoring case. Equality and hashing use only id,
 * and a Parcel round trip keeps only id, name and parent id, so all other fields come back at
 * their defaults.
 */
package com.elrotra.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@DatabaseTable(tableName = "catagories")
public class ProductCatForCategory extends SingleItemModel implements Parcelable, ParentListItem,
		Comparable {

	@DatabaseField(columnName = "catagory_id")
	@SerializedName("CategoryId")
	@Expose
	private int id;
	@DatabaseField(columnName = "catagory_name")
	@SerializedName("CategoryName")
	@Expose
	private String name;
	@DatabaseField(columnName = "parent_catagory_id")
	@SerializedName("ParentCategoryId")
	@Expose
	private int productCategoryId;
	@DatabaseField(columnName = "is_include_in_menu")
	@SerializedName("IsIncludeInMenu")
	@Expose
	private boolean IsIncludeInMenu;
	@DatabaseField(columnName = "is_showon_homepage")
	@SerializedName("IsShowOnHomePage")
	@Expose
	private boolean IsShowOnHomePage;
	@DatabaseField(columnName = "home_page_sortorder")
	@SerializedName("HomePageSortOrder")
	@Expose
	private int HomePageSortOrder;
	@DatabaseField(columnName = "has_products")
	@SerializedName("HasProducts")
	@Expose
	private boolean HasProducts;
	@DatabaseField(columnName = "image")
	@SerializedName("Image")
	@Expose
	private String Image;

	/**
	 * Child categories for tree display; it has no DatabaseField, so it is never stored and must
	 * be rebuilt with addSubItems after loading from the table.
	 */
	private List<ProductCatForCategory> subItemList = new ArrayList<ProductCatForCategory>();
	private List<ProductForCatagory> childItemList = new ArrayList<ProductForCatagory>();
	private boolean subItem = false;
	int level;

	public static class TABLE_CATAGORIES {

	}

	/**
	 * Android uses this CREATOR to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<ProductCatForCategory> CREATOR = new ProductCatForCategoryCreator();

	public ProductCatForCategory() {
	}

	public ProductCatForCategory(Parcel parcel) {
		readFromParcel(parcel);
	}

	/**
	 * Reads must stay in the same order as writeToParcel: id, name, then productCategoryId.
	 */
	private void readFromParcel(Parcel parcel) {
		id = parcel.readInt();
		name = parcel.readString();
		productCategoryId = parcel.readInt();
	}

	@Override
	public int compareTo(Object anotherInstance) throws ClassCastException,
			NullPointerException {

		// An argument that is not a ProductCatForCategory throws ClassCastException here, and null
		// throws NullPointerException.
		int anotherHomPagesortOrderVal = ((ProductCatForCategory) anotherInstance)
				.getHomePageSortOrder();
		// Negative when this sorts first: sort orders 3 and 7 give 3 - 7 = -4, so order 3 comes
		// earlier and lists sort ascending.
		return HomePageSortOrder - anotherHomPagesortOrderVal;
	}

	/**
	 * Comparator to sort categories by name, ignoring case.
	 */
	public static class ProductCatComparator implements
			Comparator<ProductCatForCategory> {
		@Override
		public int compare(ProductCatForCategory a, ProductCatForCategory b) {
			// A null name on either side throws NullPointerException; for example, "apple" and
			// "Banana" give a negative result regardless of case.
			return a.getName().compareToIgnoreCase(b.getName());
		}
	}

	@Override
	public boolean equals(Object item) {
		// A null argument fails instanceof, so it returns false rather than throwing.
		if (!(item instanceof ProductCatForCategory)) {
			return false;
		}
		ProductCatForCategory productCatagories = (ProductCatForCategory) item;
		// Only id counts, so two objects with the same id but different names are equal, which
		// keeps this consistent with hashCode.
		return this.id == productCatagories.getId();
	}

	@Override
	public int hashCode() {
		return id;
	}

	public boolean getHasProducts() {
		return HasProducts;
	}

	@Override
	public List<?> getChildItemList() {
		return childItemList;
	}

	public int getHomePageSortOrder() {
		return HomePageSortOrder;
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return Image;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public String getName() {
		return name;
	}

	public int getProductCategoryId() {
		return productCategoryId;
	}

	@Override
	public List<? extends ParentListItem> getSubItemList() {
		return subItemList;
	}

	public boolean getIsIncludeInMenu() {
		return IsIncludeInMenu;
	}

	public boolean getIsShowOnHomePage() {
		return IsShowOnHomePage;
	}

	@Override
	public boolean isInitiallyExpanded() {

		return false;
	}

	public void setHasProducts(boolean hasProducts) {
		HasProducts = hasProducts;
	}

	public void setHomePageSortOrder(int homePageSortOrder) {
		HomePageSortOrder = homePageSortOrder;
	}

	public void setId(int catid) {
		id = catid;
	}

	public void setImage(String image) {
		Image = image;
	}

	public void setIncludeInMenu(boolean isIncludeInMenu) {
		IsIncludeInMenu = isIncludeInMenu;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void setName(String productName) {
		// Stored names are trimmed, so " Tea " becomes "Tea"; a null argument throws
		// NullPointerException.
		name = productName.trim();
	}

	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public void setShowOnHomePage(boolean showOnHomePage) {
		IsShowOnHomePage = showOnHomePage;
	}

	public void setSubItem(boolean subItem) {
		this.subItem = subItem;
	}

	@Override
	public int describeContents() {

		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Only these three fields are written; flags, image, sort order, level and both child
		// lists do not survive parcelling.
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeInt(productCategoryId);

	}

	public void addSubItems(
			List<ProductCatForCategory> productCatForCategorySubList) {

		// Recreates the list if it is null so that addAll has a target.
		if (subItemList == null) {
			subItemList = new ArrayList<ProductCatForCategory>();
		}
		// Appends without removing duplicates, so calling twice with the same list doubles the
		// entries; a null argument throws NullPointerException.
		subItemList.addAll(productCatForCategorySubList);
	}
}
