/*
 * Add button for a SKU row. When the cart's inquiry type is -1 or equals this adapter's list mode,
 * it sets the SKU quantity to 1, redraws the row and reports the tagged index through onViewMoved
 * with zero offsets; otherwise it only passes the list mode to onViewHidden.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.SKUList;

class SKUAddClickListener implements View.OnClickListener {

    private final ProductSKUListingAdapter adapter;
    private final SKUList sku;
    private final int position;

    SKUAddClickListener(ProductSKUListingAdapter adapter, SKUList sku, int position) {
        this.adapter = adapter;
        this.sku = sku;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.cart.getOrderInquiryType() == -1 || adapter.cart.getOrderInquiryType() == adapter.listMode) {
            sku.setQuantity(1);
            adapter.notifyItemChanged(position);
            adapter.listener.onViewMoved((Integer) view.getTag(), 0.0F, 0.0F);
        } else {
            adapter.listener.onViewHidden(adapter.listMode);
        }
    }
}
