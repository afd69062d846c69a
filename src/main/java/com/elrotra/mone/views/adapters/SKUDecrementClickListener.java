/*
 * Minus button for a SKU row: it lowers the SKU quantity by one and shows the result in the row's
 * field with the cursor at the end. It then reports the tagged index and new quantity through
 * onViewSwapped and redraws the row.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.SKUList;

class SKUDecrementClickListener implements View.OnClickListener {

    private final ProductSKUListingAdapter adapter;
    private final SKUList sku;
    private final ProductSKUListingAdapter.ProductHolder holder;
    private final int position;

    SKUDecrementClickListener(ProductSKUListingAdapter adapter, SKUList sku, ProductSKUListingAdapter.ProductHolder holder, int position) {
        this.adapter = adapter;
        this.sku = sku;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        sku.setQuantity(sku.getQuantity() - 1);
        holder.icplTxtShowQuantity.setText(String.valueOf(sku.getQuantity()));
        holder.icplTxtShowQuantity.setSelection(holder.icplTxtShowQuantity.getText().length());
        // The reported index comes from the view tag, while the row redrawn is the position fixed
        // at construction.
        adapter.listener.onViewSwapped((Integer) view.getTag(), sku.getQuantity());
        adapter.notifyItemChanged(position);
    }
}
