/*
 * Holds the full details returned for one product: price and discount data, images, option groups,
 * SKUs, store status and ratings. Gson fills the annotated fields, and totalForProduct is the only
 * field computed here. setQuantity derives that total from the unit price (discounted or not), the
 * quantity and every checked attribute found by getSelectedProductGroupAttrs, so the total
 * reflects the prices, the discount flag and the checked options as they stand at that call. The
 * store-closed texts are returned with literal backslash-n sequences turned into line breaks.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This is used in Product information for the selected product.
 */
public class GetProductInfoResponse
{

	@SerializedName(value = "IsActive")
	@Expose
	private boolean isActive;

	@SerializedName("Currency")
	@Expose
	private String currency;

	@SerializedName("Description")
	@Expose
	private String description;

	@SerializedName("Price")
	@Expose
	private double price;

	@SerializedName("ProductId")
	@Expose
	private int productId;

	/**
	 * Image URLs kept apart from productOriginalImage under their own key; both stay null when
	 * their keys are absent.
	 */
	@SerializedName("ProductImage")
	@Expose
	private List<String> productImage = null;

	@SerializedName("ProductOriginalImage")
	@Expose
	private List<String> productOriginalImage = null;

	@SerializedName("ProductName")
	@Expose
	private String productName;

	@SerializedName("ProductGroup")
	@Expose
	private ArrayList<ProductGroup> productGroup;

	@SerializedName("SKUList")
	@Expose
	private ArrayList<SKUList> skuList;

	@SerializedName("ExpiryDate")
	@Expose
	private String expiryDate;

	@SerializedName("HaveSKU")
	@Expose
	private boolean haveSKU;

	@SerializedName("IsQuantifiable")
	@Expose
	private boolean isQuantifiable;

	@SerializedName("StoreName")
	@Expose
	private String storeName;

	@SerializedName("BranchId")
	@Expose
	private int branchId;

	@SerializedName("PurchaseAction")
	@Expose
	private int purchaseAction;

	@SerializedName("StoreId")
	@Expose
	private int storeId;

	@SerializedName("ContactNumber")
	@Expose
	private String contactNumber;

	@SerializedName("StoreCloseTextForInquiry")
	@Expose
	private String storeCloseTextForInquiry;

	@SerializedName("StoreCloseTextForOrder")
	@Expose
	private String storeCloseTextForOrder;

	/**
	 * Starts as true, so a reply without IsStoreOpened counts as open; being a Boolean, an
	 * explicit JSON null sets it to null.
	 */
	@SerializedName("IsStoreOpened")
	@Expose
	private Boolean isStoreOpened = true;

	// For Product Discount
	@SerializedName("IsDiscountApplied")
	@Expose
	private boolean isDiscountApplied;

	/**
	 * Used by setQuantity in place of price when isDiscountApplied is true.
	 */
	@SerializedName("DiscountedPrice")
	@Expose
	private double discountedPrice;

	@SerializedName("DiscountFactor")
	@Expose
	private String discountFactor;

	@SerializedName("DiscountFactorValue")
	@Expose
	private String discountFactorValue;

	/**
	 * Bound to the key TaxRate and reached through getTax and setTax.
	 */
	@SerializedName("TaxRate")
	@Expose
	private double tax;

	@SerializedName("AverageRating")
	@Expose
	private double averageRating;

	@SerializedName("TotalNumberofRating")
	@Expose
	private int totalNumberofRating;

	@SerializedName("TotalNumberOfReviews")
	@Expose
	private int totalNumberOfReviews;

	@SerializedName("RatingCount")
	@Expose
	private List<RatingCount> ratingCount = null;

	@SerializedName("RatingInfo")
	@Expose
	private List<RatingInfo> ratingInfo = null;

	private double totalForProduct;

	@SerializedName("Quantity")
	@Expose
	private int quantity;

	public boolean isActive() {
		return isActive;
	}

	public boolean haveSKU() {
		return haveSKU;
	}

	public boolean isQuantifiable() {
		return isQuantifiable;
	}

	/**
	 * Returns the same list as getProductGroup.
	 */
	public ArrayList<ProductGroup> getAlProductGroup() {
		return productGroup;
	}

	public double getAverageRating() {
		return averageRating;
	}

	public int getBranchId() {
		return branchId;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDescription() {
		return description;
	}

	public String getDiscountFactor() {
		return discountFactor;
	}

	public String getDiscountFactorValue() {
		return discountFactorValue;
	}

	public double getDiscountedPrice() {
		return discountedPrice;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public Boolean getIsStoreOpened() {
		return isStoreOpened;
	}

	public double getPrice() {
		return price;
	}

	/**
	 * Gets the objProductGroup.
	 *
	 * @return the objProductGroup
	 */
	public ArrayList<ProductGroup> getProductGroup() {
		return productGroup;
	}

	/**
	 * Gets the productId.
	 *
	 * @return the productId
	 */
	public int getProductId() {
		return productId;
	}

	/**
	 * Gets the product image urls
	 * @return the product image urls
	 */
	public List<String> getProductImage() {
		return productImage;
	}

	/**
	 * Gets the productName.
	 *
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * Gets the ProductOriginal Image urls
	 * @return the original image urls
	 */
	public List<String> getProductOriginalImage() {
		return productOriginalImage;
	}

	/**
	 * Gets the purchaseAction.
	 *
	 * @return the purchaseAction
	 */
	public int getPurchaseAction() {
		return purchaseAction;
	}

	/**
	 * Gets the quantity.
	 *
	 * @return the quantity
	 */
	public int getQuantity() {
		return quantity;
	}

	/**
	 * Gets the rating count
	 * @return the rating count
	 */
	public List<RatingCount> getRatingCount() {
		return ratingCount;
	}

	/**
	 * Gets the rating info
 	 * @return the rating info
	 */
	public List<RatingInfo> getRatingInfo() {
		return ratingInfo;
	}

	public ArrayList<SKUList> getSKUList() {
		return skuList;
	}

	/**
	 * Builds a new list of every attribute whose getIsChecked is true, in group order and then
	 * attribute order; with no product groups the result is empty, never null. The entries are the
	 * same objects held in the groups, not copies.
	 */
	public ArrayList<ProductGroupAttr> getSelectedProductGroupAttrs() {
		final ArrayList<ProductGroupAttr> productGroupAttrs = new ArrayList<>();

		/*
		 * Get all selected options and set in array list
		 */
		if (productGroup != null) {
			// for each product groups
			for (int i = 0; i < productGroup.size(); i++) {
				// Check all attributes of product group
				for (int j = 0; j < productGroup.get(i).getObjProductGroupAttr().size(); j++) {
					// check particular attribute of product group
					final ProductGroupAttr pgAttr = productGroup.get(i).getObjProductGroupAttr().get(j);
					// if attribute is checked, add in arraylist
					if (pgAttr.getIsChecked()) {
						productGroupAttrs.add(pgAttr);
					}
				}
			}
		}

		return productGroupAttrs;
	}

	public String getStoreCloseTextForInquiry() {
		// Turns each two-character sequence of a backslash followed by n into a real line break,
		// so text sent as Closed, backslash, n, Opens later comes back on two lines; the stored
		// field is left unchanged.
		String storeCloseInquiryText = storeCloseTextForInquiry.replace("\\n", "\n");

		return storeCloseInquiryText;
	}

	public String getStoreCloseTextForOrder() {
		// Applies the same conversion as getStoreCloseTextForInquiry to the order text.
		String storeCloseOrderText = storeCloseTextForOrder.replace("\\n", "\n");

		return storeCloseOrderText;
	}

	/**
	 * Gets the storeId.
	 *
	 * @return the storeId
	 */
	public int getStoreId() {
		return storeId;
	}

	/**
	 * Gets the storeName.
	 *
	 * @return the storeName
	 */
	public String getStoreName() {
		return storeName;
	}

	/**
	 * @return the isStoreOpened
	 */
	public Boolean getStoreOpened() {
		// Returns the same field as getIsStoreOpened.
		return isStoreOpened;
	}

	public double getTax() {
		return tax;
	}

	public double getTotalForProduct() {
		return totalForProduct;
	}

	public int getTotalNumberOfReviews() {
		return totalNumberOfReviews;
	}

	public int getTotalNumberofRating() {
		return totalNumberofRating;
	}

	/**
	 * Takes an int, which is widened into the double field, so an average such as 3.5 cannot be
	 * set through this method.
	 */
	public void setAverageRating(final int averageRatingValue) {
		averageRating = averageRatingValue;
	}

	public void setDiscountFactor(final String discountFactor) {
		this.discountFactor = discountFactor;
	}

	public void setDiscountFactorValue(final String discountFactorValue) {
		this.discountFactorValue = discountFactorValue;
	}

	public void setDiscountedPrice(final double discountedPrice) {
		this.discountedPrice = discountedPrice;
	}

	/**
	 * Changing the discount flag does not recompute totalForProduct; call setQuantity afterwards
	 * to apply it.
	 */
	public void setIsDiscountApplied(final boolean isDiscountApplied) {
		this.isDiscountApplied = isDiscountApplied;
	}

	public void setIsStoreOpened(final Boolean isStoreOpened) {
		this.isStoreOpened = isStoreOpened;
	}

	public void setQuantifiable(boolean isQuantifiable) {
		this.isQuantifiable = isQuantifiable;
	}

	/**
	 * Stores the quantity first because the computation below reads this.quantity. The base is
	 * discountedPrice or price times quantity, chosen by isDiscountApplied, and then each checked
	 * attribute's price times quantity is added. Example: price 50, no discount, quantity 2 and
	 * checked attributes priced 10 and 5 give 100 + 20 + 10 = 130; with isDiscountApplied true and
	 * discountedPrice 40 the result is 80 + 30 = 110.
	 */
	public void setQuantity(final int quantity) {
		this.quantity = quantity;

		if (isDiscountApplied) {
			setTotalForProduct(discountedPrice * this.quantity);
		} else {
			setTotalForProduct(price * this.quantity);
		}

		// Read afresh on each call, so options checked or unchecked after this call are not
		// reflected until setQuantity runs again.
		ArrayList<ProductGroupAttr> productGroupAttrs = getSelectedProductGroupAttrs();

		for (int indexProductGroupAttr = 0; indexProductGroupAttr < productGroupAttrs.size(); indexProductGroupAttr++) {
			int iQuantity = this.quantity;

			totalForProduct = totalForProduct + (iQuantity * productGroupAttrs.get(indexProductGroupAttr).getPrice());
		}

	}

	public void setRatingCount(List<RatingCount> ratingCount) {
		this.ratingCount = ratingCount;
	}

	public void setRatingInfo(List<RatingInfo> ratingInfo) {
		this.ratingInfo = ratingInfo;
	}

	public void setSKUList(final ArrayList<SKUList> skulist) {
		skuList = skulist;
	}

	public void setStoreCloseTextForInquiry(final String storeCloseTextForInquiry) {
		this.storeCloseTextForInquiry = storeCloseTextForInquiry;
	}

	public void setStoreCloseTextForOrder(final String storeCloseTextForOrder) {
		this.storeCloseTextForOrder = storeCloseTextForOrder;
	}

	/**
	 * Sets the storeId.
	 *
	 * @param storeId
	 *            the new storeId
	 */
	public void setStoreId(final int storeId) {
		this.storeId = storeId;
	}

	/**
	 * Sets the storename.
	 *
	 * @param storeName
	 *            the new storeName
	 */
	public void setStoreName(final String storeName) {
		this.storeName = storeName;
	}

	public void setTax(final double totalTax) {
		tax = totalTax;
	}

	/**
	 * Overwrites the computed total directly; setQuantity calls it for the base amount before
	 * adding attribute prices.
	 */
	public void setTotalForProduct(final double totalForProduct) {
		this.totalForProduct = totalForProduct;
	}

	public void setTotalNumberofRating(final int totalNumberofRatingValue) {
		totalNumberofRating = totalNumberofRatingValue;
	}


}
