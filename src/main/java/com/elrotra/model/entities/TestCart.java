/*
 * Serializable cart state that keeps selected products as raw JSON strings alongside a running
 * total. getSelectedProducts builds a new list and parses every stored string on each call, so
 * edits to the returned objects are never written back to the stored JSON.
 */
package com.elrotra.model.entities;

import com.elrotra.model.ModelApp;

import java.io.Serializable;
import java.util.ArrayList;

public class TestCart implements Serializable {

    private double totalCart;

    private ArrayList<String> malSelectedProductJson;

    private String lastDeletedProduct;

    /**
     * -1 means that no deleted position and no inquiry type have been recorded.
     */
    private int lastDeletedPosition = -1;

    private int orderInquiryType = -1;

    public int getCartItemCount() {
        // With no list yet the cart counts as empty, so this returns 0 instead of throwing
        // NullPointerException.
        if (malSelectedProductJson == null) return 0;
        return malSelectedProductJson.size();
    }

    public int getOrderInquiryType() {
        return orderInquiryType;
    }

    public ArrayList<String> getSelectedProductJsons() {return malSelectedProductJson;}

    public ArrayList<GetProductInfoResponse> getSelectedProducts() {

        ArrayList<GetProductInfoResponse> arrayList = new ArrayList<>();

        // A null list yields an empty result list rather than null.
        if (malSelectedProductJson != null) {

            for (String string : malSelectedProductJson) {

                GetProductInfoResponse productInfoResponse = ModelApp.buildDefaultGson().fromJson(string, GetProductInfoResponse.class);

                arrayList.add(productInfoResponse);
            }
        }

        return arrayList;
    }

    public double getTotalCart() {
        return totalCart;
    }

    public void setTotalCart(final double totalCart) {
        this.totalCart = totalCart;
    }
}
