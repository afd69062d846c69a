/*
 * Gson type token for ArrayList<OrderStatus>, so Gson keeps the generic element type; it also
 * holds an OrderStatusFilterAdapter reference.
 */
package com.elrotra.mone.views.adapters;

import com.elrotra.model.entities.OrderStatus;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OrderStatusListTypeToken extends TypeToken<ArrayList<OrderStatus>> {
    final OrderStatusFilterAdapter filterAdapter;


    OrderStatusListTypeToken(OrderStatusFilterAdapter orderStatusFilterAdapter) {
        this.filterAdapter = orderStatusFilterAdapter;
    }
}
