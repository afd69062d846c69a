/*
 * Glide target that receives the loaded bitmap and puts it straight into the product holder's
 * image view once the load finishes.
 */
package com.elrotra.mone.views.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class CatalogProductBitmapTarget extends SimpleTarget<Bitmap> {

    private final CatalogProductAdapter adapter;
    private final CatalogProductAdapter.ProductHolder holder;

    CatalogProductBitmapTarget(CatalogProductAdapter adapter, int width, int height, CatalogProductAdapter.ProductHolder holder) {
        // The width and height are the size requested from Glide for this bitmap.
        super(width, height);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        holder.mivProduct.setImageBitmap(resource);
    }
}
