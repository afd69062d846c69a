/*
 * Describes one purchasable variant of a product as Gson reads it: stock, pricing and discount
 * details, attribute ids, image lists and a wishlist flag, plus a quantity set on the client. It
 * implements Serializable, and because quantity is not transient it travels along with the other
 * fields. The field names mix capitalization, but JSON mapping follows only the @SerializedName
 * keys, so renaming a field leaves the payload unchanged.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SKUList implements Serializable{

    /**
     * Primitive flags stay false when their keys are absent, so a missing AllowOutOfStock reads as
     * not allowed.
     */
    @SerializedName("AllowOutOfStock")
    @Expose
    private boolean AllowOutOfStock;

    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;

    @SerializedName("IsWishlistProduct")
    @Expose
    private boolean IsWishlistProduct;

    /**
     * The discount factor and its value stay raw strings; nothing here applies them to Price, and
     * discountedPrice is taken from the payload rather than computed.
     */
    @SerializedName("DiscountFactor")
    @Expose
    private String discountFactor;

    @SerializedName("DiscountFactorValue")
    @Expose
    private String discountFactorValue;

    @SerializedName("DiscountedPrice")
    @Expose
    private double discountedPrice;

    @SerializedName("Price")
    @Expose
    private double Price;

    /**
     * No initializer, so SKUAttributeIds, Image and OriginalImage are null when their keys are
     * missing; check them before iterating.
     */
    @SerializedName("SKUAttributeIds")
    @Expose
    private List<Integer> SKUAttributeIds;

    @SerializedName("SKUId")
    @Expose
    private int SKUId;

    @SerializedName("SKUName")
    @Expose
    private String SKUName;

    /**
     * Nothing in this class keeps Image and OriginalImage the same length or lines up their
     * entries.
     */
    @SerializedName("Image")
    @Expose
    private List<String> Image;

    @SerializedName("OriginalImage")
    @Expose
    private List<String> OriginalImage;

    /**
     * Stock comes from the payload and is not compared with quantity in this class; any limit tied
     * to AllowOutOfStock is left to callers.
     */
    @SerializedName("Stock")
    @Expose
    private int Stock;

    // Local selection only, not part of the JSON payload
    private int quantity;

    public boolean isAllowOutOfStock() {
        return AllowOutOfStock;
    }

    public boolean isDiscountApplied() {
        return isDiscountApplied;
    }

    public boolean isWishlistProduct() {
        return IsWishlistProduct;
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

    public List<String> getImage() {
        return Image;
    }

    public List<String> getOriginalImage() {
        return OriginalImage;
    }

    public double getPrice() {
        return Price;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<Integer> getSKUAttributeIds() {
        return SKUAttributeIds;
    }

    public int getSKUId() {
        return SKUId;
    }

    public String getSKUName() {
        return SKUName;
    }

    public int getStock() {
        return Stock;
    }

    public void setAllowOutOfStock(boolean allowOutOfStock) {
        AllowOutOfStock = allowOutOfStock;
    }

    public void setDiscountApplied(boolean discountApplied) {
        isDiscountApplied = discountApplied;
    }

    public void setDiscountFactor(String discountFactor) {
        this.discountFactor = discountFactor;
    }

    public void setDiscountFactorValue(String discountFactorValue) {
        this.discountFactorValue = discountFactorValue;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setImage(List<String> image) {
        Image = image;
    }

    public void setOriginalImage(List<String> originalImage) {
        OriginalImage = originalImage;
    }

    public void setPrice(double price) {
        Price = price;
    }

    /**
     * Accepts any int, including zero or negative values.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSKUAttributeIds(List<Integer> SKUAttributeIds) {
        this.SKUAttributeIds = SKUAttributeIds;
    }

    public void setSKUId(int SKUId) {
        this.SKUId = SKUId;
    }

    public void setSKUName(String SKUName) {
        this.SKUName = SKUName;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public void setWishlistProduct(boolean wishlistProduct) {
        IsWishlistProduct = wishlistProduct;
    }
}
