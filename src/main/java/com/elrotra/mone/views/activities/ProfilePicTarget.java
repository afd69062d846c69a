package com.elrotra.mone.views.activities;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elrotra.framework.utils.Logger;

/**
 * Glide target that shows the loaded profile picture with a fade-in animation.
 *
 */
class ProfilePicTarget extends BitmapImageViewTarget
{
    /**
     * Reference of the {@link UserProfileActivity}
     */
    final UserProfileActivity activity;

    /**
     * Constructor to inject reference
     *
     * @param activity Reference of the {@link UserProfileActivity}
     * @param view     {@link ImageView} the loaded image is shown in
     *
     * @see UserProfileActivity
     */
    ProfilePicTarget(UserProfileActivity activity, ImageView view)
    {
        super(view);
        this.activity = activity;
    }

    @Override
    protected void setResource(Bitmap resource)
    {
        Logger.log(UserProfileActivity.TAG, "setResource() ");
        // super.setResource is not called, so the bitmap reaches the view only through this line.
        activity.viewHolder.mivProfilePic.setImageBitmap(resource);

        Animation  animFadein = AnimationUtils
            .loadAnimation(activity, android.R.anim.fade_in);

        // The animation is attached to the view and then started, so the fade-in plays on the
        // newly set bitmap each time a load completes.
        activity.viewHolder.mivProfilePic.setAnimation(animFadein);
        //Start animation
        animFadein.start();
    }
}
