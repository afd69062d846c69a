/*
 * Holds one product line for repeating a past order: product and SKU identity, quantity, stock,
 * pricing, tax and a chosen attribute. Unlike the other types here it carries no Gson annotations.
 * Its fields have no access modifier, so code in the same package can read or write them directly
 * without going through the accessors.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;

public class RepeatOrder {

    int productId;
    String productName;
    String productImage;
    String SKUName;
    int SKUId;
    int quantity;
    boolean haveSKU;
    boolean discountApplied;
    int stock;
    boolean allowOutOfStocks;
    /**
     * discountPrice is a String while price and tax are doubles, so comparing or summing them
     * needs a parse first.
     */
    String discountPrice;
    String currency;
    /**
     * Doubles are binary floating point, so sums can carry rounding error; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    double price;
    double tax;
    int productGroupAttrId;
    String attributeName;


    /**
     * A list of plain strings, separate from the SKUList class in this package despite the shared
     * name. It starts empty, and getSKUList returns the live list, so callers can append to it
     * directly.
     */
    ArrayList<String> SKUList = new ArrayList<>();

    public String getAttributeName() {
        return attributeName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getProductGroupAttrId() {
        return productGroupAttrId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSKUId() {
        return SKUId;
    }

    public ArrayList<String> getSKUList() {
        return SKUList;
    }

    public String getSKUName() {
        return SKUName;
    }

    public int getStock() {
        return stock;
    }

    public double getTax() {
        return tax;
    }

    public void setAllowOutOfStocks(boolean allowOutOfStocks) {
        this.allowOutOfStocks = allowOutOfStocks;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountApplied(boolean discountApplied) {
        this.discountApplied = discountApplied;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setHaveSKU(boolean haveSKU) {
        this.haveSKU = haveSKU;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductGroupAttrId(int productGroupAttrId) {
        this.productGroupAttrId = productGroupAttrId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSKUId(int SKUId) {
        this.SKUId = SKUId;
    }

    /**
     * Replaces the whole list; passing null makes later getSKUList calls return null.
     */
    public void setSKUList(ArrayList<String> SKUList) {
        this.SKUList = SKUList;
    }

    public void setSKUName(String SKUName) {
        this.SKUName = SKUName;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }
}
