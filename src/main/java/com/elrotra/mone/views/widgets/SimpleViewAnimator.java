package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * LinearLayout that fades in when shown and fades out before it is hidden
 * (VisibilityAnimationListener sets it GONE at the end, unless it was shown again meanwhile).
 */
public class SimpleViewAnimator extends LinearLayout {
    private static final int DURATION = 200;
    boolean hiding;

    public SimpleViewAnimator(Context context) {
        super(context);
    }

    public SimpleViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE) {
            if (hiding) {
                hiding = false; // the running fade-out is dropped and its end no longer hides
                clearAnimation();
            }
            if (getVisibility() != VISIBLE) {
                super.setVisibility(VISIBLE);
                Animation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(DURATION);
                startAnimation(fadeIn);
            }
        } else if (hiding || getVisibility() != VISIBLE || !isShown()) {
            hiding = false;
            super.setVisibility(visibility);
        } else {
            hiding = true;
            Animation fadeOut = new AlphaAnimation(1f, 0f);
            fadeOut.setDuration(DURATION);
            fadeOut.setAnimationListener(new VisibilityAnimationListener(this));
            startAnimation(fadeOut);
        }
    }
}
