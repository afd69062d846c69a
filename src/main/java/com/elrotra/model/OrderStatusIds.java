package com.elrotra.model;

/**
 * Array resource ids of the order status list
 */

public final class OrderStatusIds {

    /**
     * These are resource ids, not the entries; resolve them through Resources before use.
     */
    public static final int orderStatusId = R.array.orderStatusId;
    public static final int orderStatusName = R.array.orderStatusName;
}
