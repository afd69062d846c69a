/*
 * Select button for a SKU row: it sets that SKU's quantity to 1, redraws the row at the captured
 * position and passes the clicked view's Integer tag to onViewRemoved.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.SKUList;

class SKUSelectClickListener implements View.OnClickListener {

    private final ProductSKUListingAdapter adapter;
    private final SKUList sku;
    private final int position;

    SKUSelectClickListener(ProductSKUListingAdapter adapter, SKUList sku, int position) {
        this.adapter = adapter;
        this.sku = sku;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        sku.setQuantity(1);
        adapter.notifyItemChanged(position);
        adapter.listener.onViewRemoved((Integer) view.getTag());
    }
}
