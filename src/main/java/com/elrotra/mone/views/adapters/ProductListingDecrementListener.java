/*
 * Minus button for a product row: it lowers both the product's total quantity and its selected
 * SKU's quantity by one. It then shows the SKU quantity in the row's field, reports the tagged
 * index with the product quantity through onViewSwapped, and redraws the row at the captured
 * position.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.Product;

class ProductListingDecrementListener implements View.OnClickListener {

    private final ProductListingAdapter adapter;
    private final Product product;
    private final ProductListingAdapter.ProductHolder holder;
    private final int position;

    ProductListingDecrementListener(ProductListingAdapter adapter, Product product, ProductListingAdapter.ProductHolder holder, int position) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        product.setQuantity(product.getQuantity() - 1);
        product.getSKUList().get(product.getSelectedSku()).setQuantity(product.getSKUList().get(product.getSelectedSku()).getQuantity() - 1);
        holder.icplTxtShowQuantity.setText(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getQuantity()));
        // Moving the cursor to the end lets further typing add to the shown number.
        holder.icplTxtShowQuantity.setSelection(holder.icplTxtShowQuantity.getText().length());
        // The listener receives the product-level quantity, not the SKU quantity that was just
        // displayed.
        adapter.listener.onViewSwapped((Integer) view.getTag(), product.getQuantity());
        adapter.notifyItemChanged(position);
    }
}
