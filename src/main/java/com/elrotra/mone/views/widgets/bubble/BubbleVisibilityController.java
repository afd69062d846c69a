package com.elrotra.mone.views.widgets.bubble;

public class BubbleVisibilityController implements FastScrollListener {

    private final BubbleAnimator animator;

    public BubbleVisibilityController(BubbleAnimator animator) {
        this.animator = animator;
    }
    @Override
    public void show() {
        // This is the reverse of the method name. BubbleAnimator.hide() is the method that makes
        // the view visible, and its show() runs the hide animation.
        animator.hide();
    }

    @Override
    public void hide() {
        animator.show();
    }

    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onScrollFinished() {

    }
}
