/*
 * Attaches the SKU quantity text watcher to a row's quantity field only while that field has
 * focus, so text the plus and minus buttons write while it is unfocused is not checked as typing.
 * The fields are package-visible so that the watcher can read the row's adapter, holder, SKU and
 * position.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.SKUList;

class SKUQuantityFocusListener implements View.OnFocusChangeListener {

    final ProductSKUListingAdapter adapter;
    final ProductSKUListingAdapter.ProductHolder holder;
    final SKUList sku;
    final int position;

    // Same instance is added on focus gain and removed on focus loss
    private final SKUQuantityTextWatcher watcher = new SKUQuantityTextWatcher(this);

    SKUQuantityFocusListener(ProductSKUListingAdapter adapter, ProductSKUListingAdapter.ProductHolder holder, SKUList sku, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.sku = sku;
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
