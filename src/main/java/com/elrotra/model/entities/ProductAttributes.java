/*
 * Holds one selected attribute of a product group as read from or written to JSON by Gson, with a
 * getter for every field and a setter for all but productGroupAttrId.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAttributes {

    @SerializedName("AttributeName")
    @Expose
    private String attributeName;
    /**
     * A double, whereas InquiryGroupAttr parses its price from a String; for example 49.5 must
     * become "49.5" before that constructor can parse it.
     */
    @SerializedName("Price")
    @Expose
    private double price;
    /**
     * Kept as a String here while InquiryGroupAttr takes an int group id, so code moving a value
     * between them must convert it.
     */
    @SerializedName("ProductGroupId")
    @Expose
    private String productGroupId;
    @SerializedName("ProductGroupName")
    @Expose
    private String productGroupName;
    @SerializedName("ProductGroupAttrId")
    @Expose
    private int productGroupAttrId;
    @SerializedName("Quantity")
    @Expose
    private int quantity;

    public String getAttributeName() {
        return attributeName;
    }

    public double getPrice() {
        return price;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public int getProductGroupAttrId() {
        return productGroupAttrId;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
