package com.elrotra.mone.listeners;

import com.elrotra.model.entities.OrderStatus;

import java.util.List;

/**
 * The order statuses chosen in the status filter.
 */
public interface StatusListener {
    void onStatusLoaded(List<OrderStatus> statuses);
}
