/*
 * Shows a bitmap that Glide has loaded at the width and height passed to the constructor in the
 * product image view of one StoreBranchListAdapter row holder; the adapter reference is kept but
 * not read here.
 */
package com.elrotra.mone.views.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BranchImageTarget extends SimpleTarget<Bitmap> {

    final StoreBranchListAdapter adapter;
    final StoreBranchListAdapter.ViewHolder holder;
    BranchImageTarget(StoreBranchListAdapter parentAdapter, int x, int y, StoreBranchListAdapter.ViewHolder parentHolder){
        super(x, y);
        adapter =parentAdapter;
        holder = parentHolder;
    }
    @Override
    public void onResourceReady(Bitmap loadedBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        holder.ifblIvProductImage.setImageBitmap(loadedBitmap);
    }
}
