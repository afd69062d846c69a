/*
 * Click handler that passes the category position fixed at construction to the adapter listener's
 * onTap, so each row needs its own instance.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

    private final CategoryAdapter adapter;
    private final int position;

    CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTap(position);
    }
}
