/*
 * Shows and hides a bubble view using animator sets loaded from resources, scaling around a pivot
 * given as fractions of the view's measured size. Hiding starts after a delay and, through
 * HideAfterAnimationListener, leaves the view INVISIBLE. Showing cancels any pending or running
 * hide and plays only when the view is INVISIBLE. A builder supplies default show and hide
 * resources, a centre pivot and the delay.
 */
package com.elrotra.mone.views.widgets.bubble;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

import com.elrotra.mone.R;

/**
 * Controls the visibility of the view using animations.
 */
public class BubbleAnimator{

    protected final View view;
    protected AnimatorSet showAnimator, hideAnimator;
    private float pivotX, pivotY;

    protected BubbleAnimator(View view, int showAnimationRes, int hideAnimationRes, float pivotX, float pivotY, int delay) {
        this.view = view;
        this.pivotX = pivotX;
        this.pivotY = pivotY;

        hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), hideAnimationRes);
        hideAnimator.setStartDelay(delay);
        hideAnimator.setTarget(view);

        showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), showAnimationRes);
        showAnimator.setTarget(view);
        // The listener goes on the hide animation only; the INVISIBLE state it sets is what lets
        // show() play again.
        hideAnimator.addListener(new HideAfterAnimationListener(this, view));

        updatePivot();
    }

    public void hide() {
        // Recomputed on every show and hide because the measured size is 0 until the view has been
        // laid out, so the pivot set in the constructor can be off.
        updatePivot();
        hideAnimator.start();
    }

    public void show() {
        // Cancelling first also stops a delayed hide that has not begun yet, so a quick show after
        // a hide keeps the bubble on screen.
        hideAnimator.cancel();
        if (view.getVisibility() == View.INVISIBLE) {

            view.setVisibility(View.VISIBLE);
            updatePivot();
            showAnimator.start();
        }
    }

    protected void updatePivot() {
        // A fraction of 0.5 puts the pivot at the centre; 1 puts it at the right or bottom edge.
        view.setPivotX(pivotX * view.getMeasuredWidth());
        view.setPivotY(pivotY * view.getMeasuredHeight());
    }

    public static abstract class BubbleAnimatorBuilder<T extends BubbleAnimator> {
        protected final View view;
        protected int showAnimatorRes = R.animator.fastscroll__default_show;
        protected int hideAnimatorRes = R.animator.fastscroll__default_hide;

        /**
         * Passed to the constructor as the hide animation's start delay, in milliseconds.
         */
        protected int duration = 1000;

        protected float pivotX = 0.5f, pivotY = 0.5f;

        public BubbleAnimatorBuilder(View view) {
            this.view = view;
        }

        public BubbleAnimatorBuilder<T> setPivotX(float pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public BubbleAnimatorBuilder<T> setPivotY(float pivotY) {
            this.pivotY = pivotY;
            return this;
        }

        abstract public T build();
    }


    public static class DefaultBubbleAnimatorBuilder extends BubbleAnimatorBuilder<BubbleAnimator> {

        public DefaultBubbleAnimatorBuilder(View view) {
            super(view);
        }

        @Override
        public BubbleAnimator build() {
            return new BubbleAnimator(view, showAnimatorRes, hideAnimatorRes, pivotX, pivotY, duration);
        }
    }
}
