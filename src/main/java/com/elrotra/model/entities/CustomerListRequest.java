/*
 * Carries the filters and paging for a customer search: a store id, text matches on name, email,
 * mobile and product, from/to ranges on amount, order count and order date, and a page index and
 * size. Gson binds each field to the JSON key in its @SerializedName, and callers fill the fields
 * one by one through the setters before the object is sent. The class extends APIEncryptor typed
 * with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerListRequest extends APIEncryptor<CustomerListRequest>{

    /**
     * Fields left unset keep Java defaults: the int and double fields are written as 0, while
     * unset Strings stay null, and a default Gson leaves null keys out of the JSON.
     */
    @Expose
    @SerializedName("StoreId")
    private int storeId;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("Mobile")
    private String mobile;

    @Expose
    @SerializedName("ProductName")
    private String productName;

    /**
     * No check is made on the paging values; zero or negative numbers are sent exactly as set.
     */
    @Expose
    @SerializedName("PageIndex")
    private int pageIndex;

    @Expose
    @SerializedName("PageSize")
    private int pageSize;

    @Expose
    @SerializedName("AmountTo")
    private double amountTo;

    @Expose
    @SerializedName("AmountFrom")
    private double amountFrom;

    @Expose
    @SerializedName("TotalOrderTo")
    private int totalOrderTo;

    @Expose
    @SerializedName("TotalOrderFrom")
    private int totalOrderFrom;

    /**
     * The dates are plain Strings, passed on with no parsing or format check.
     */
    @Expose
    @SerializedName("OrderDateTo")
    private String orderDateTo;

    @Expose
    @SerializedName("OrderDateFrom")
    private String orderDateFrom;

    public double getAmountFrom() {
        return amountFrom;
    }

    public double getAmountTo() {
        return amountTo;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOrderDateFrom() {
        return orderDateFrom;
    }

    public String getOrderDateTo() {
        return orderDateTo;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProductName() {
        return productName;
    }

    public int getStoreId() {
        return storeId;
    }

    /**
     * The int field widens to double here, so a count of 5 comes back as 5.0, while the setter
     * still takes an int.
     */
    public double getTotalOrderFrom() {
        return totalOrderFrom;
    }

    public double getTotalOrderTo() {
        return totalOrderTo;
    }

    public void setAmountFrom(double amountFrom) {
        this.amountFrom = amountFrom;
    }

    public void setAmountTo(double amountTo) {
        this.amountTo = amountTo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderDateFrom(String orderDateFrom) {
        this.orderDateFrom = orderDateFrom;
    }

    public void setOrderDateTo(String orderDateTo) {
        this.orderDateTo = orderDateTo;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTotalOrderFrom(int totalOrderFrom) {
        this.totalOrderFrom = totalOrderFrom;
    }

    public void setTotalOrderTo(int totalOrderTo) {
        this.totalOrderTo = totalOrderTo;
    }
}
