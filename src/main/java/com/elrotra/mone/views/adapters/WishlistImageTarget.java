/*
 * Glide target that receives a wishlist product image decoded to the fixed dw by dh size given at
 * construction. It puts the bitmap straight into the holder's mivProduct view and ignores the
 * transition argument.
 */
package com.elrotra.mone.views.adapters;

import android.graphics.Bitmap;

class WishlistImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
  final WishlistAdapter adapter;
  final WishlistAdapter.ProductHolder holder;

  WishlistImageTarget(WishlistAdapter adapter, int dw, int dh,
      WishlistAdapter.ProductHolder holder) {
    super(dw, dh);
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
    holder.mivProduct.setImageBitmap(resource);
  }
}
