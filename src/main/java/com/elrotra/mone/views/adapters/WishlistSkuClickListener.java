/*
 * Handles a click on a wishlist product's SKU control by passing the selected SKU's id and the row
 * position to the adapter's listener.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.SKUList;

class WishlistSkuClickListener implements View.OnClickListener {
  final Product product;
  final int position;
  final WishlistAdapter adapter;

  WishlistSkuClickListener(WishlistAdapter adapter, Product product, int position) {
    this.adapter = adapter;
    this.product = product;
    this.position = position;
  }

  /**
   * The selected index is read at click time, so selection changes made after construction count.
   * It must be a valid index into the SKU list.
   */
  @Override public void onClick(View v) {
    adapter.listener.onViewResized(
        ((SKUList) product.getSKUList().get(product.getSelectedSku())).getSKUId(), position);
  }
}
