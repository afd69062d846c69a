/*
 * Glide target that, when the bitmap arrives, wraps it in a circular RoundedBitmapDrawable built
 * with the fragment activity's resources. It sets the drawable on the drawer holder's ivProfilePic
 * rather than through the target's own view.
 */
package com.elrotra.mone.views.fragments;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class ProfilePicTarget extends BitmapImageViewTarget {
    final LeftDrawerFragment fragment;

    ProfilePicTarget(LeftDrawerFragment fragment, ImageView view) {
        super(view);
        this.fragment = fragment;
    }

    // Shows the loaded bitmap as a circular profile picture
    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.fragment.getActivity().getResources(), resource);
        drawable.setCircular(true);
        this.fragment.holder.ivProfilePic.setImageDrawable(drawable);
    }
}
