/*
 * Holds the dashboard summary the server returns: order counts, item count, total amount with its
 * currency, and two lists of top products and top customers. Gson fills each field from the JSON
 * key in its @SerializedName, and @Expose marks every field for inclusion when Gson is built to
 * skip unexposed fields. The class extends APIEncryptor with itself as the type argument, and
 * callers read the parsed values through the getters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetDashboardResponse extends APIEncryptor<GetDashboardResponse> {
    /**
     * The four totals are Strings, so Gson accepts either a JSON string or a number for them, and
     * callers must parse them before doing arithmetic; an absent key leaves the field null.
     */
    @SerializedName("TotalOrders")
    @Expose
    private String totalOrders;
    @SerializedName("OpenOrders")
    @Expose
    private String openOrders;
    @SerializedName("TotalItems")
    @Expose
    private String totalItems;
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;
    /**
     * The list is stored and returned as the same object, so a change made through the getter
     * alters this response; it is null when the key is missing.
     */
    @SerializedName("TopSellingProducts")
    @Expose
    private ArrayList<TopSellingProducts> topSellingProducts;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("TopGrossingCustomers")
    @Expose
    private ArrayList<TopGrossingCustomers> topGrossingCustomers;

    public String getCurrency() {
        return currency;
    }

    public String getOpenOrders() {
        return openOrders;
    }

    public ArrayList<TopGrossingCustomers> getTopGrossingCustomers() {
        return topGrossingCustomers;
    }

    public ArrayList<TopSellingProducts> getTopSellingProducts() {
        return topSellingProducts;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public String getTotalOrders() {
        return totalOrders;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOpenOrders(String openOrders) {
        this.openOrders = openOrders;
    }

    public void setTopGrossingCustomers(ArrayList<TopGrossingCustomers> topGrossingCustomers) {
        this.topGrossingCustomers = topGrossingCustomers;
    }

    public void setTopSellingProducts(ArrayList<TopSellingProducts> topSellingProducts) {
        this.topSellingProducts = topSellingProducts;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalOrders(String totalOrders) {
        this.totalOrders = totalOrders;
    }

    /**
     * Non-static inner class, so code outside GetDashboardResponse needs an outer instance to
     * construct one; its Value is a String, unlike the int Value in TopSellingProducts.
     */
    public class TopGrossingCustomers {

        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Value")
        @Expose
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    public class TopSellingProducts {

        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * Primitive int, so a product entry without a Value key reads as 0 rather than null.
         */
        @SerializedName("Value")
        @Expose
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }

    }

}
