/*
 * Purchase handler for a product row. If the cart's order inquiry type is not -1 and differs from
 * the product's purchase action, onViewHidden receives that action. Otherwise the product's
 * quantity is set to 1 and its selected SKU's quantity rises by one, followed by onViewMoved and a
 * row refresh. A grouped product, or one whose action is neither 0 nor 2, goes to onViewChanged
 * instead when it has no SKU.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.Product;

class ProductPurchaseClickListener implements View.OnClickListener
{
    final ProductListingAdapter adapter;
    final Product product;
    final int position;

    ProductPurchaseClickListener(ProductListingAdapter adapter, Product product, int position)
    {
        this.adapter=adapter;
        this.product=product;
        this.position=position;
    }
    @Override
    public void onClick(View v)
    {
        if (product.isHasGroup() || (product.getPurchaseAction() != 0 && product.getPurchaseAction() != 2))
        {
            // An inquiry type of -1 skips the mismatch check. For example, cart -1 with action 3
            // continues to the SKU check, while cart 1 with action 3 goes to onViewHidden.
            if (adapter.cart.getOrderInquiryType() != -1 && adapter.cart.getOrderInquiryType() != product.getPurchaseAction())
            {
                adapter.listener.onViewHidden(product.getPurchaseAction());
            }
            else if (product.isHaveSku())
            {
                product.setQuantity(1);
                // The product quantity is set to 1, not increased, while the SKU at index
                // getSelectedSku in getSKUList goes up by one.
                product.getSKUList().get(product.getSelectedSku()).setQuantity(product.getSKUList().get(product.getSelectedSku()).getQuantity() + 1);
                adapter.listener.onViewMoved((int)v.getTag(), 0, 0);
                adapter.notifyItemChanged(position);
            }
            else
            {
                adapter.listener.onViewChanged((int)v.getTag());
            }
        }
        else
        {
            if (adapter.cart.getOrderInquiryType() != -1 && adapter.cart.getOrderInquiryType() != product.getPurchaseAction()) {
                adapter.listener.onViewHidden(product.getPurchaseAction());
            }
            else {
                product.setQuantity(1);
                product.getSKUList().get(product.getSelectedSku()).setQuantity(product.getSKUList().get(product.getSelectedSku()).getQuantity() + 1);
                adapter.listener.onViewMoved((int)v.getTag(), 0, 0);
                adapter.notifyItemChanged(position);
            }
        }
    }
}
