/*
 * Pairs a SKU id with its stock count, which Gson reads from "SkuId" and "Stock"; both stay 0 when
 * a key is absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockInfo {
    @SerializedName("SkuId")
    @Expose
    private int skuId;
    @SerializedName("Stock")
    @Expose
    private int stock;

    public int getSkuId() {
        return skuId;
    }

    public int getStock() {
        return stock;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
