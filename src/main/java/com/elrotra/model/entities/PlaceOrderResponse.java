/*
 * Gson fills this reply to an order placement from JSON by reflection, and the getters hand the
 * values back unchanged. getMalStockInfo returns the list object itself, so a caller's changes to
 * it stay in this response; it is null when StockInfo is missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaceOrderResponse {

    @SerializedName("StockInfo")
    @Expose
    private ArrayList<StockInfo> stockInfo;
    @SerializedName("OrderReferenceNumber")
    @Expose
    private String orderReferenceNumber;
    @SerializedName("StoreDisclaimer")
    @Expose
    private String storeDisclaimer;

    public ArrayList<StockInfo> getMalStockInfo() {
        return stockInfo;
    }

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public String getStoreDisclaimer() {
        return storeDisclaimer;
    }

}
