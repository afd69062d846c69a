/*
 * Makes a row the adapter's selected one: it redraws the row held in selectedPosition, reports the
 * new position through onViewChanged, shows this row's marker at once and then records the new
 * position.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class SKUSelectionClickListener implements View.OnClickListener {

    private final ProductSKUListingAdapter adapter;
    private final int position;
    private final ProductSKUListingAdapter.ProductHolder holder;

    SKUSelectionClickListener(ProductSKUListingAdapter adapter, int position, ProductSKUListingAdapter.ProductHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // This must run before setSelectedPosition so that the old selection, and not the new one,
        // is redrawn.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.onViewChanged(position);
        holder.selectedView.setVisibility(View.VISIBLE);
        adapter.setSelectedPosition(position);
    }
}
