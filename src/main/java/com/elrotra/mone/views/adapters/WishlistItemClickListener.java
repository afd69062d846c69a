/*
 * Forwards a wishlist click to the adapter's listener, passing the Integer stored in the clicked
 * view's tag; that tag must be set beforehand.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class WishlistItemClickListener implements View.OnClickListener {
  final WishlistAdapter adapter;

  WishlistItemClickListener(WishlistAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    adapter.listener.onViewChanged((Integer) v.getTag());
  }
}
