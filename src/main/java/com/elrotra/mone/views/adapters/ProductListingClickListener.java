/*
 * Reports a product row click to the listener's onViewChanged, using the position stored in the
 * clicked view's tag.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class ProductListingClickListener implements View.OnClickListener
{
    final ProductListingAdapter adapter;

    ProductListingClickListener(ProductListingAdapter adapter)
    {
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v)
    {
        adapter.listener.onViewChanged((int)v.getTag());
    }
}
