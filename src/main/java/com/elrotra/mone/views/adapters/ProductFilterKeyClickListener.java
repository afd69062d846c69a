/*
 * Click on a filter key row. It records the position fixed at creation as the adapter's
 * selectedPosition, then passes that position to the listener's onSelect.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class ProductFilterKeyClickListener implements View.OnClickListener
{
    final ProductFilterKeysAdapter adapter;
    final int position;

    ProductFilterKeyClickListener(ProductFilterKeysAdapter adapter, int position)
    {
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v)
    {
        adapter.selectedPosition=position;
        adapter.listener.onSelect(adapter.selectedPosition);
    }
}
