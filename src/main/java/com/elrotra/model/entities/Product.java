/*
 * Describes one product as read from JSON by Gson, plus local state that has no @Expose and so is
 * only set in code. The annotated fields come from the JSON, while msHeaderLabel, header,
 * optionMenuExpanded and quantity hold list and selection state. copyFrom overwrites every field
 * of this object from another product, which lets one instance take over another's data without
 * replacing the reference.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("PurchaseAction")
    @Expose
    private Integer purchaseAction;
    /**
     * The initializer runs because Gson can use the implicit no-argument constructor, so a missing
     * IsCatalog key leaves false.
     */
    @SerializedName("IsCatalog")
    @Expose
    private boolean catalog = false;
    @SerializedName("HasGroup")
    @Expose
    private boolean hasGroup;
    @SerializedName("HaveSKU")
    @Expose
    private boolean haveSku;
    @SerializedName("SKUList")
    @Expose
    private ArrayList<SKUList> skuList;
    @SerializedName("TaxRate")
    @Expose
    private double taxRate;
    private String msHeaderLabel;
    private boolean header = false;
    private boolean optionMenuExpanded;
    private int quantity = 0;
    @Expose
    int selectedSku;

    /**
     * Copies every field one by one. skuList is assigned by reference, so both products share the
     * same list and an edit through one shows in the other. getProductId and getPurchaseAction
     * unbox their Integer fields, so the source must have both set or this throws
     * NullPointerException.
     */
    public void copyFrom(Product product) {
        this.optionMenuExpanded = product.isOptionMenuExpanded();
        this.currency = product.getCurrency();
        this.productId = product.getProductId();
        this.productName = product.getProductName();
        this.purchaseAction = product.getPurchaseAction();
        this.catalog = product.catalog;
        this.hasGroup = product.isHasGroup();
        this.haveSku = product.isHaveSku();
        this.skuList = product.getSKUList();
        this.selectedSku = product.getSelectedSku();
        this.header = product.header;
        this.msHeaderLabel = product.getMsHeaderLabel();
        this.quantity = product.quantity;
        this.taxRate = product.getTax();
    }

    public void setCatalog(boolean catalog) {
        this.catalog = catalog;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHasGroup(boolean hasGroup) {
        this.hasGroup = hasGroup;
    }

    public void setHaveSKU(boolean haveSKU) {
        this.haveSku = haveSKU;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * Same effect as setOptionMenuExpand; either one writes optionMenuExpanded.
     */
    public void setIsOptionMenuExpanded(boolean optionMenuExpanded) {
        this.optionMenuExpanded = optionMenuExpanded;
    }

    public void setMsHeaderLabel(String msHeaderLabel) {
        this.msHeaderLabel = msHeaderLabel;
    }

    public void setOptionMenuExpand(boolean optionMenuExpand) {
        this.optionMenuExpanded = optionMenuExpand;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaseAction(int purchaseAction) {
        this.purchaseAction = purchaseAction;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSKUList(ArrayList<SKUList> SKUList) {
        this.skuList = SKUList;
    }

    public void setSelectedSku(int selectedSku) {
        this.selectedSku = selectedSku;
    }

    public void setTax(double taxRate) {
        this.taxRate = taxRate;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isHasGroup() {
        return hasGroup;
    }

    public boolean isHaveSku() {
        return haveSku;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isOptionMenuExpanded() {
        return optionMenuExpanded;
    }

    public String getMsHeaderLabel() {
        return msHeaderLabel;
    }

    /**
     * Unboxes the Integer field, so reading it before Gson or a setter has set it throws
     * NullPointerException.
     */
    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPurchaseAction() {
        return purchaseAction;
    }

    public int getQuantity() {
        return quantity;
    }

    public ArrayList<SKUList> getSKUList() {
        return skuList;
    }

    public int getSelectedSku() {
        return selectedSku;
    }

    public double getTax() {
        return taxRate;
    }

    /**
     * Overload of setProductId(int). An int argument picks the other overload, while an Integer
     * argument lands here and can store null.
     */
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setPurchaseAction(Integer purchaseAction) {
        this.purchaseAction = purchaseAction;
    }

    public boolean isCatalog() {
        return catalog;
    }
}
