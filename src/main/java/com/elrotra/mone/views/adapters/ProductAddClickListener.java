/*
 * Add handler for a product row. A product with no group and a purchase action of 0 or 2 gets
 * quantity 1, its row is redrawn, and onViewRemoved receives the tag position. Every other product
 * goes to onViewChanged instead.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.Product;

class ProductAddClickListener implements View.OnClickListener
{
    final ProductListingAdapter adapter;
    final Product product;
    final int position;

    ProductAddClickListener(ProductListingAdapter adapter, Product product, int position)
    {
        this.adapter=adapter;
        this.product=product;
        this.position=position;
    }
    @Override
    public void onClick(View v)
    {
        if (!product.isHasGroup() && (product.getPurchaseAction() == 0 || product.getPurchaseAction() == 2))
        {
            product.setQuantity(1);
            adapter.notifyItemChanged(position);
            adapter.listener.onViewRemoved((int) v.getTag());
        }
        else
        {
            adapter.listener.onViewChanged((int) v.getTag());
        }
    }
}
