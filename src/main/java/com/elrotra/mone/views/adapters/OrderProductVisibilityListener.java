/*
 * Handles a click by inverting the item's misVisible flag and handing the item and its row holder
 * to the adapter's toggleAttributes.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrotra.model.entities.ProductItem;

class OrderProductVisibilityListener implements View.OnClickListener {
    final OrderHistoryForOrdersListAdapter adapter;
    final ProductItem item;

    final RecyclerView.ViewHolder holder;

    OrderProductVisibilityListener(OrderHistoryForOrdersListAdapter adapter, ProductItem item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Order matters here, since toggleAttributes reads the flag after it has changed. A holder
        // of any type other than OrderListViewHolder fails the cast with ClassCastException.
        item.setMisVisible(!item.isMisVisible());
        adapter.toggleAttributes(item, (OrderHistoryForOrdersListAdapter.OrderListViewHolder) holder);
    }
}
