/*
 * Glide request listener for one pager page. It hides the page's progress bar when loading ends,
 * whether it failed or succeeded, and only after a success does it make the image open the
 * full-screen gallery on tap.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<String, GlideDrawable> {
    final ImagePagerAdapter adapter;
    final ImagePagerAdapter.ViewHolder holder;
    final View imageView;
    final int position;

    ImageLoadListener(ImagePagerAdapter imagePagerAdapter, ImagePagerAdapter.ViewHolder viewHolder, View view, int position) {
        this.adapter = imagePagerAdapter;
        this.holder = viewHolder;
        this.imageView = view;
        this.position = position;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        holder.asiImageProgressbar.setVisibility(View.GONE);
        // Returning false lets Glide continue with its normal failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        holder.asiImageProgressbar.setVisibility(View.GONE);
        // The click listener reaches the adapter and position through this object.
        imageView.setOnClickListener(new FullScreenImageClickListener(this));
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }
}
