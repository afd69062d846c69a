/*
 * Makes the bubble INVISIBLE when its hide animation finishes normally, but not when show() has
 * cancelled it. A cancelled animator still reports its end after the cancel, so the flag set in
 * onAnimationCancel suppresses that one end and is then cleared for the next run.
 */
package com.elrotra.mone.views.widgets.bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAfterAnimationListener extends AnimatorListenerAdapter {

    final BubbleAnimator owner;

    final View view;

    boolean cancelled;

    HideAfterAnimationListener(BubbleAnimator owner, final View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!cancelled) {
            view.setVisibility(View.INVISIBLE);
        }
        cancelled = false;
    }
}
