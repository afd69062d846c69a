/*
 * Handles a tap on a sort option row. It stores the row's current adapter position as both the
 * previous and the selected position, then reports the choice to the listener.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

/**
 * Listens to clicks on {@link com.elrotra.mone.views.adapters.ProductSortingAdapter.ProductSortHolder}
 */

class ProductSortClickListener implements View.OnClickListener{

    final ProductSortingAdapter.ProductSortHolder holder;

    ProductSortClickListener(ProductSortingAdapter.ProductSortHolder productSortHolder) {
        holder = productSortHolder;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.previousPosition = holder.getAdapterPosition();
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        // The listener gets a 1-based value, so the first row (position 0) reports 1.
        holder.adapter.listener.onSortSelected(holder.getAdapterPosition() +
                1);
        // All rows are rebound so that each one can redraw against the new selectedPosition.
        holder.adapter.notifyItemRangeChanged(0, holder.adapter.items.size());
    }
}
