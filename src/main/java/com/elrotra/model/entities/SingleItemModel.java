/*
 * Describes one item or banner inside a section, which Gson reads from keys such as
 * "ItemDataName", "RefId" and "BannerType", along with its price, image address and discount
 * details. SearchProduct keeps the same discount keys as strings, but here they arrive as numbers,
 * so Gson parses them into int and double fields.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleItemModel {

    @SerializedName("ItemDataName")
    @Expose
    private String name;
    @SerializedName("Price")
    @Expose
    private double price;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * Taken from "RefId"; a missing key leaves it at 0, as with every primitive field in this
     * class.
     */
    @SerializedName("RefId")
    @Expose
    private int refId;
    @SerializedName("HaveSKU")
    @Expose
    private boolean haveSKU;
    @SerializedName("BannerType")
    @Expose
    private int bannerType;

    @SerializedName("DiscountFactor")
    @Expose
    private int discountFactor;

    /**
     * Named discountValue in Java but read from "DiscountFactorValue".
     */
    @SerializedName("DiscountFactorValue")
    @Expose
    private double discountValue;

    @SerializedName("DiscountedPrice")
    @Expose
    private double discountedPrice;

    /**
     * Read from JSON, written through setDiscountApplied and read through getIsDiscountApplied.
     */
    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;

    public boolean getIsDiscountApplied() {
        return isDiscountApplied;
    }


    public boolean getHaveSKU() {
        return haveSKU;
    }

    public SingleItemModel() {
    }

    public int getBannerType() {
        return bannerType;
    }

    public int getDiscountFactor() {
        return discountFactor;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getRefId() {
        return refId;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setDiscountApplied(boolean discountApplied) {
        isDiscountApplied = discountApplied;
    }

    public void setDiscountFactor(int discountFactor) {
        this.discountFactor = discountFactor;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setHaveSKU(boolean haveSKU) {
        this.haveSKU = haveSKU;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }
}
