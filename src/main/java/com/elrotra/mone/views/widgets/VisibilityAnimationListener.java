package com.elrotra.mone.views.widgets;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the animated view to GONE when an animation ends while its hiding flag is set, so a
 * finished hide takes no layout space. Ends of other animations, and start and repeat events,
 * change nothing.
 */
class VisibilityAnimationListener implements Animation.AnimationListener {
    final SimpleViewAnimator view;

    VisibilityAnimationListener(final SimpleViewAnimator view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        if (view.hiding) view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
