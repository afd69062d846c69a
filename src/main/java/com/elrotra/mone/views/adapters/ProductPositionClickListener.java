/*
 * Calls the listener's onViewShown with the position fixed when this listener was created, not
 * with a value read from the clicked view's tag.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class ProductPositionClickListener implements View.OnClickListener
{
    final ProductListingAdapter adapter;
    final int position;

    ProductPositionClickListener(ProductListingAdapter adapter,int position)
    {
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v)
    {
        adapter.listener.onViewShown(position);
    }
}
