/*
 * Click handler that reads the row index from the clicked view's Integer tag and passes it to the
 * product adapter listener's onViewChanged.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class ProductListingClickListener2 implements View.OnClickListener {

    private final ProductListingAdapter adapter;

    ProductListingClickListener2(ProductListingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onViewChanged((Integer) view.getTag());
    }
}
