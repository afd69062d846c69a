/*
 * Attaches a quantity text watcher to a product row's quantity field only while that field has
 * focus, so text set from code while the field is unfocused, such as by the minus button, is not
 * handled as typing. The fields are package-visible so that the watcher can read the row's
 * adapter, holder, product and position.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.Product;

class ProductQuantityFocusListener implements View.OnFocusChangeListener {

    final ProductListingAdapter adapter;
    final ProductListingAdapter.ProductHolder holder;
    final Product product;
    final int position;

    // Same instance is added on focus gain and removed on focus loss
    private final ProductQuantityTextWatcher watcher = new ProductQuantityTextWatcher(this);

    ProductQuantityFocusListener(ProductListingAdapter adapter, ProductListingAdapter.ProductHolder holder, Product product, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            holder.icplTxtShowQuantity.addTextChangedListener(watcher);
        } else {
            holder.icplTxtShowQuantity.removeTextChangedListener(watcher);
        }
    }
}
