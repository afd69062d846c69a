/*
 * Represents one order status filter entry: an id, a display name and a selected flag. Entries are
 * built either by Gson or from paired Android array resources.
 */
package com.elrotra.model.entities;

import android.content.Context;

import com.elrotra.model.OrderStatusIds;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderStatus {

    @SerializedName("OrderStatusId")
    @Expose
    private int orderStatusId;

    @SerializedName("OrderStatusName")
    private String orderStatusName;
    private boolean selected;

    /**
     * Pairs the two resource arrays by index. The loop runs over the names, so ids[i] must exist
     * for every name or an ArrayIndexOutOfBoundsException is thrown, and extra ids are ignored.
     * Every entry starts unselected.
     */
    public static List<OrderStatus> loadOrderStatuses(Context context) {
        List<OrderStatus> list = new ArrayList<>();
        int[] ids = context.getResources().getIntArray(OrderStatusIds.orderStatusId);
        String[] titles = context.getResources().getStringArray(OrderStatusIds.orderStatusName);

        for (int i = 0; i < titles.length; i++) {
            OrderStatus model = new OrderStatus();
            model.setOrderStatusId(ids[i]);
            model.setOrderStatusName(titles[i]);
            list.add(model);
        }
        return list;
    }

    public int getOrderStatusId() {
        return this.orderStatusId;
    }

    public String getOrderStatusName() {
        return this.orderStatusName;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setMiSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOrderStatusId(int orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }
}
