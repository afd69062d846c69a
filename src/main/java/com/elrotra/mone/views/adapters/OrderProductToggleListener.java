/*
 * Click handler that flips a ProductItem's misVisible flag, then asks its
 * OrderHistoryForOrdersListAdapter to redraw that item's attributes in the given holder.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrotra.model.entities.ProductItem;

class OrderProductToggleListener implements View.OnClickListener {
    final OrderHistoryForOrdersListAdapter adapter;
    final ProductItem item;

    final RecyclerView.ViewHolder holder;

    OrderProductToggleListener(OrderHistoryForOrdersListAdapter adapter, ProductItem item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped first so toggleAttributes sees the new state. The holder must be an
        // OrderListViewHolder, or the cast throws.
        item.setMisVisible(!item.isMisVisible());
        adapter.toggleAttributes(item, (OrderHistoryForOrdersListAdapter.OrderListViewHolder) holder);
    }
}
