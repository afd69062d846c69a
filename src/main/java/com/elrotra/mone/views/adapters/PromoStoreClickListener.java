/*
 * A click handler that looks up the banner at the position fixed at construction and sends that
 * banner's product id to the adapter's listener.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

/**
 * Listens to clicks on a promo store item
 */

class PromoStoreClickListener implements View.OnClickListener{

    final int position;
    final PromoStoreAdapter adapter;

    PromoStoreClickListener(PromoStoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        adapter.listener.onPositionSelected(adapter.banners.get(position).getProductId());
    }
}
