/*
 * Click listener that reads the Integer position stored in the clicked view's tag and passes it to
 * the adapter's ViewChangeListener.onViewChanged.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class WishlistItemClickListener2 implements View.OnClickListener {
    final WishlistAdapter wishlistAdapter;


    WishlistItemClickListener2(WishlistAdapter wishlistAdapter) {
        this.wishlistAdapter = wishlistAdapter;
    }

    @Override
    public void onClick(View view) {
        this.wishlistAdapter.listener.onViewChanged(((Integer) view.getTag()).intValue());
    }
}
