/*
 * Holds one product entry that Gson parses from a search result, matching each annotated field to
 * a capitalized JSON key such as "Price" or "IsCatalog". Alongside those keys it keeps a header
 * flag, a header label and an option-menu flag, which are filled only through setters. Several
 * setters write the same field, so callers may use either name.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchProduct {


    /**
     * The currency, the discount factor, its value and the discounted price are all kept as
     * strings here, so any arithmetic on them needs parsing by the caller.
     */
    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("DiscountFactor")
    @Expose
    private String discountFactor;
    @SerializedName("DiscountFactorValue")
    @Expose
    private String discountFactorValue;
    @SerializedName("DiscountedPrice")
    @Expose
    private String discountedPrice;
    /**
     * Boxed, so it stays null when the JSON has no "Id" and no setter has run; setId(Integer),
     * setId(int) and setProductId all write this one field.
     */
    @SerializedName("Id")
    @Expose
    private Integer productId;

    /**
     * Has no Gson annotations, unlike its neighbours, and is filled only through setMsHeaderLabel.
     */
    private String msHeaderLabel;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Price")
    @Expose
    private Double price;
    @SerializedName("ProductImage")
    @Expose
    private String productImage;

    @SerializedName("ProductOriginalImage")
    @Expose
    private String productOriginalImage;

    @SerializedName("PurchaseAction")
    @Expose
    private Integer purchaseAction;
    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;
    @SerializedName("IsCatalog")
    @Expose
    private boolean catalog;

    /**
     * Written by both setIsOptionMenuExpanded and setOptionMenuExpand.
     */
    private boolean optionMenuExpanded;

    /**
     * Starts false and changes only through setHeader.
     */
    private boolean header = false;

    public String getCurrency() {
        return currency;
    }

    public String getDiscountFactor() {
        return discountFactor;
    }

    public String getDiscountFactorValue() {
        return discountFactorValue;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    /**
     * Unboxes productId to int, so calling it while the field is null throws NullPointerException.
     */
    public int getId() {
        return productId;
    }

    public String getMsHeaderLabel() {
        return msHeaderLabel;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductOriginalImage() {
        return productOriginalImage;
    }

    /**
     * Unboxes in the same way as getId, so a null purchaseAction throws NullPointerException here.
     */
    public int getPurchaseAction() {
        return purchaseAction;
    }


    public void setCatalog(boolean catalog) {
        this.catalog = catalog;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Writes the same field as setIsDiscountApplied.
     */
    public void setDiscountApplied(boolean discountApplied) {
        isDiscountApplied = discountApplied;
    }

    public void setDiscountFactor(String discountFactor) {
        this.discountFactor = discountFactor;
    }

    public void setDiscountFactorValue(String discountFactorValue) {
        this.discountFactorValue = discountFactorValue;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setId(Integer productId) {
        this.productId = productId;
    }

    public void setIsDiscountApplied(boolean isDiscountApplied) {
        this.isDiscountApplied = isDiscountApplied;
    }

    public void setIsOptionMenuExpanded(boolean optionMenuExpanded) {
        this.optionMenuExpanded = optionMenuExpanded;
    }

    public void setMsHeaderLabel(String msHeaderLabel) {
        this.msHeaderLabel = msHeaderLabel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionMenuExpand(boolean optionalMenuExpanded) {
        this.optionMenuExpanded = optionalMenuExpanded;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductOriginalImage(String productImage) {
        this.productOriginalImage = productImage;
    }

    /**
     * With an int argument Java picks this overload; an Integer argument picks the overload below,
     * which may store null.
     */
    public void setPurchaseAction(int purchaseAction) {
        this.purchaseAction = purchaseAction;
    }

    public void setId(int id) {
        this.productId = id;
    }

    public void setPurchaseAction(Integer purchaseAction) {
        this.purchaseAction = purchaseAction;
    }
}
