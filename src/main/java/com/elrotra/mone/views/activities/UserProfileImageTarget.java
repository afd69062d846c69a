/*
 * Glide target for the user profile picture. When the bitmap arrives, it logs, sets the image on
 * the activity's profile view, starts an animation loaded from a resource id, and then changes the
 * progress bar's visibility. The image goes to the activity's view holder, so that holder must
 * already be bound when loading finishes.
 */
package com.elrotra.mone.views.activities;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elrotra.framework.utils.Logger;

class UserProfileImageTarget extends BitmapImageViewTarget {
    final UserProfileActivity activity;

    UserProfileImageTarget(UserProfileActivity userProfileActivity, ImageView imageView) {
        super(imageView);
        activity = userProfileActivity;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        Logger.log(UserProfileActivity.TAG, "setResource(): ");
        activity.viewHolder.mivProfilePic.setImageBitmap(bitmap);
        Animation animation = AnimationUtils.loadAnimation(activity, 17432576);
        activity.viewHolder.mivProfilePic.setAnimation(animation);
        animation.start();
        activity.viewHolder.progressBar.setVisibility(8);
    }
}
