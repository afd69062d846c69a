/*
 * Plus-button handler on a product row. It raises both the product's quantity and its selected
 * SKU's quantity by one, then shows the SKU count with the cursor at the end. onViewSwapped
 * receives the tag position and the new product quantity, and the row is redrawn.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.Product;

class ProductQuantityIncrementListener implements View.OnClickListener
{
    final ProductListingAdapter adapter;
    final Product product;
    final ProductListingAdapter.ProductHolder holder;
    final int position;

    ProductQuantityIncrementListener(ProductListingAdapter adapter, Product product, ProductListingAdapter.ProductHolder holder, int position)
    {
        this.adapter=adapter;
        this.product=product;
        this.holder=holder;
        this.position=position;
    }
    @Override
    public void onClick(View v)
    {
        product.setQuantity(product.getQuantity() + 1);
        product.getSKUList().get(product.getSelectedSku()).setQuantity(product.getSKUList().get(product.getSelectedSku()).getQuantity() + 1);
        // The field shows the SKU's count, not the product total. For example, a product at 3 with
        // this SKU at 1 becomes 4 and shows "2".
        holder.icplTxtShowQuantity.setText(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getQuantity()));
        holder.icplTxtShowQuantity.setSelection(holder.icplTxtShowQuantity.getText().length());
        adapter.listener.onViewSwapped((int)v.getTag(), product.getQuantity());
        adapter.notifyItemChanged(position);
    }
}
