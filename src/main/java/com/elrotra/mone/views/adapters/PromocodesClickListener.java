/*
 * A click handler that reports the row position fixed at construction to the adapter's listener
 * through onTap.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

/**
 * Listens to clicks on a promocode item
 */
class PromocodesClickListener implements View.OnClickListener{

    final int position;
    final PromocodesAdapter adapter;

    PromocodesClickListener(PromocodesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTap(position);
    }
}
