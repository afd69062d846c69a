/*
 * Glide listener for the profile image load that hides the UserProfileActivity progress bar on
 * success or failure, logging either outcome.
 */
package com.elrotra.mone.views.activities;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elrotra.framework.utils.Logger;

class ProfileImageRequestListener implements RequestListener<String, Bitmap> {
    final UserProfileActivity activity;

    ProfileImageRequestListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        Logger.debug(UserProfileActivity.TAG, "onException(): ");
        // A null exception is allowed here; the bar is still hidden so the spinner never stays
        // after a failed load.
        if (e != null) {
            e.printStackTrace();
        }
        this.activity.viewHolder.progressBar.setVisibility(8);
        // Returning false leaves Glide's default handling in place, so the target still receives
        // the bitmap or the error result.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean fromMemoryCache, boolean isFirstResource) {
        Logger.debug(UserProfileActivity.TAG, "onResourceReady(): ");
        this.activity.viewHolder.progressBar.setVisibility(8);
        return false;
    }
}
