/*
 * Forwards show and hide requests to a BubbleAnimator and ignores scroll start and finish, so the
 * bubble's visibility follows only explicit show and hide calls.
 */
package com.elrotra.mone.views.widgets.bubble;

public class BubbleVisibilityController implements FastScrollListener {

    private final BubbleAnimator animator;

    public BubbleVisibilityController(BubbleAnimator animator) {
        this.animator = animator;
    }
    @Override
    public void show() {
        animator.show();
    }

    @Override
    public void hide() {
        animator.hide();
    }

    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onScrollFinished() {

    }
}
