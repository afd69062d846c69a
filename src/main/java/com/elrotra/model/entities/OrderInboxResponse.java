/*
 * Holds one page of the merchant order inbox: the listed orders, today's order count and amount, a
 * total record count, and whether another page exists. Gson fills it from the keys in the
 * @SerializedName annotations. getModelWithDummyData builds a populated instance from fixed JSON
 * through the Gson that ModelApp.buildGson returns. The accessor names differ from the keys; for
 * example, getTotalOrder reads TodayOrder.
 */
package com.elrotra.model.entities;

import com.elrotra.model.ModelApp;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderInboxResponse extends APIEncryptor<OrderInboxResponse> {

    /**
     * Each element is decoded as a MerchantOrderListingResponse. The list is null when OrderList
     * is absent, and the getter hands back this list itself.
     */
    @SerializedName("OrderList")
    @Expose
    private ArrayList<MerchantOrderListingResponse> orderList;

    @SerializedName("TodayOrder")
    @Expose
    private int todayOrder;

    @SerializedName("TodayOrderAmount")
    @Expose
    private double todayOrderAmount;

    /**
     * Stays false when IsNextAvailable is missing, so a response without that key reports no
     * further page.
     */
    @SerializedName("IsNextAvailable")
    @Expose
    private boolean nextAvailable;

    @Expose
    @SerializedName("TotalRecords")
    private int totalRecords;

    /**
     * The sample has five orders, TodayOrder 5000, TodayOrderAmount 1425600 and TotalRecords 25.
     * It has no IsNextAvailable key, so isNextAvailable returns false on it. Top-level keys such
     * as Status, ServerDateTime and ErrorList are not declared in this class. Each order's own
     * keys are bound by MerchantOrderListingResponse.
     */
    public static OrderInboxResponse getModelWithDummyData() {
        Gson gson = ModelApp.buildGson();
        return gson.fromJson("{\n"
                + "    \"Status\": 100,\n"
                + "    \"ServerDateTime\": \"Jan 06 2016 05:55 AM\",\n"
                + "    \"ErrorList\": null,\n"
                + "    \"OrderList\": [\n"
                + "        {\n"
                + "            \"Currency\": \"\\\u20b9\",\n"
                + "            \"Rating\": 4,\n"
                + "            \"ReferenceNumber\": \"D3653B\",\n"
                + "            \"Status\": \"Open\",\n"
                + "            \"CustomerName\": \"Abc\",\n"
                + "            \"Total\": 8499,\n"
                + "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n"
                + "            \"OrderId\": \"001\",\n"
                + "            \"Type\": 0\n"
                + "        },\n"
                + "        {\n"
                + "            \"Currency\": \"\\\u20b9\",\n"
                + "            \"Rating\": 0,\n"
                + "            \"ReferenceNumber\": \"P3653A\",\n"
                + "            \"Status\": \"Assigned\",\n"
                + "            \"CustomerName\": \"Def\",\n"
                + "            \"Total\": 8499,\n"
                + "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n"
                + "            \"OrderId\": \"002\",\n"
                + "            \"Type\": 0\n"
                + "        },\n"
                + "        {\n"
                + "            \"Currency\": \"\\\u20b9\",\n"
                + "            \"Rating\": 5,\n"
                + "            \"ReferenceNumber\": \"P36533\",\n"
                + "            \"Status\": \"Ready\",\n"
                + "            \"CustomerName\": \"Gkl\",\n"
                + "            \"Total\": 8499,\n"
                + "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n"
                + "            \"OrderId\": \"003\",\n"
                + "            \"Type\": 0\n"
                + "        },\n"
                + "        {\n"
                + "            \"Currency\": \"\\\u20b9\",\n"
                + "            \"Rating\": 2,\n"
                + "            \"ReferenceNumber\": \"P36532\",\n"
                + "            \"Status\": \"Open\",\n"
                + "            \"CustomerName\": \"PQR\",\n"
                + "            \"Total\": 5000,\n"
                + "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n"
                + "            \"OrderId\": \"004\",\n"
                + "            \"Type\": 0\n"
                + "        },\n"
                + "        {\n"
                + "            \"Currency\": \"\\\u20b9\",\n"
                + "            \"Rating\": 1,\n"
                + "            \"ReferenceNumber\": \"P36532\",\n"
                + "            \"Status\": \"Open\",\n"
                + "            \"CustomerName\": \"Demo order\",\n"
                + "            \"Total\": 2500,\n"
                + "            \"OrderDateTime\": \"Jan 06 2016 05:55 AM\",\n"
                + "            \"OrderId\": \"005\",\n"
                + "            \"Type\": 0\n"
                + "        }\n"
                + "    ],\n"
                + "    \"TodayOrder\": 5000,\n"
                + "    \"TodayOrderAmount\": 1425600,\n"
                + "    \"TotalRecords\": 25\n"
                + "}", OrderInboxResponse.class);
    }

    public boolean isNextAvailable() {
        return nextAvailable;
    }

    public ArrayList<MerchantOrderListingResponse> getMalOrderList() {
        return this.orderList;
    }

    /**
     * Returns the TodayOrder count, not the size of the order list; in the sample the two differ,
     * 5000 against five entries.
     */
    public int getTotalOrder() {
        return this.todayOrder;
    }

    /**
     * Returns the amount decoded from TodayOrderAmount, which is 1425600 in the sample.
     */
    public double getTotalOrderAmount() {
        return this.todayOrderAmount;
    }

    /**
     * TotalRecords is read separately from the list; in the sample it is 25 while the list holds
     * five orders.
     */
    public int getTotalRecords() {
        return this.totalRecords;
    }

    /**
     * Replaces the list reference; the caller's list is shared, not copied.
     */
    public void setMalOrderList(ArrayList<MerchantOrderListingResponse> orderList) {
        this.orderList = orderList;
    }

    public void setTotalOrder(int value) {
        this.todayOrder = value;
    }

    /**
     * Takes an int though the field is double, and widens it, so setTotalOrderAmount(1425600)
     * stores 1425600.0. A fractional amount can only arrive through deserialization.
     */
    public void setTotalOrderAmount(int value) {
        this.todayOrderAmount = value;
    }

    public void setTotalRecords(int value) {
        this.totalRecords = value;
    }


}
