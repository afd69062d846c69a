package com.elrotra.mone.views.activities;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * A target that shows the loaded bitmap as the profile picture.
 */
class ProfilePicTarget3 extends BitmapImageViewTarget {

    final UserProfileActivity activity;

    /**
     * @param activity the activity showing the profile picture
     * @param view The view to display the loaded bitmap in.
     */
    ProfilePicTarget3(UserProfileActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    /**
     * Sets the bitmap on the profile picture and fades it in.
     *
     * @param bitmap The bitmap to display.
     */
    @Override
    protected void setResource(Bitmap bitmap) {
        activity.viewHolder.mivProfilePic.setImageBitmap(bitmap);
        Animation anim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        activity.viewHolder.mivProfilePic.setAnimation(anim);
        anim.start();
    }

}
