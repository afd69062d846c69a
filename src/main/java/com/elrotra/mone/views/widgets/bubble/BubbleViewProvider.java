/*
 * Base class a FastScroller uses for its bubble and handle. A subclass builds the two views and
 * supplies one FastScrollListener controller per view. The controllers are created on the first
 * event and reused after that. Each event goes to the handle controller first, then to the bubble
 * controller, and a null controller is skipped. setFastScroller must run before getContext, which
 * reads the context from the scroller.
 */
package com.elrotra.mone.views.widgets.bubble;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotra.mone.views.widgets.FastScroller;

/**
 * Supplies a FastScroller's bubble and handle views and the controllers that show and hide them.
 */
public abstract class BubbleViewProvider {
    private FastScroller fastScroller;
    private FastScrollListener bubbleController;
    private FastScrollListener handleController;

    public void setFastScroller(FastScroller fastScroller) {
        this.fastScroller = fastScroller;
    }

    protected FastScroller getFastScroller() {
        return fastScroller;
    }

    /**
     * Throws NullPointerException if called before setFastScroller.
     */
    protected Context getContext() {
        return fastScroller.getContext();
    }

    public abstract View createBubbleView(ViewGroup parent);

    public abstract View createHandleView(ViewGroup parent);

    public abstract TextView getBubbleTextView();

    /**
     * Distance along the scroll axis from the handle's position to the bubble's.
     */
    public abstract int getBubbleOffset();

    protected abstract FastScrollListener createVisibilityController();

    protected abstract FastScrollListener createHandleVisibilityController();

    /**
     * A factory that returns null leaves the field null, so the factory is asked again on every
     * later event.
     */
    private FastScrollListener getBubbleController() {
        if (bubbleController == null) {
            bubbleController = createVisibilityController();
        }
        return bubbleController;
    }

    private FastScrollListener getHandleController() {
        if (handleController == null) {
            handleController = createHandleVisibilityController();
        }
        return handleController;
    }

    /**
     * Grabbing the handle shows both views; onHandleReleased hides both again.
     */
    public void onHandleGrabbed() {
        if (getHandleController() != null) {
            getHandleController().show();
        }
        if (getBubbleController() != null) {
            getBubbleController().show();
        }
    }

    public void onHandleReleased() {
        if (getHandleController() != null) {
            getHandleController().hide();
        }
        if (getBubbleController() != null) {
            getBubbleController().hide();
        }
    }

    public void onScrollStarted() {
        if (getHandleController() != null) {
            getHandleController().onScrollStarted();
        }
        if (getBubbleController() != null) {
            getBubbleController().onScrollStarted();
        }
    }

    public void onScrollFinished() {
        if (getHandleController() != null) {
            getHandleController().onScrollFinished();
        }
        if (getBubbleController() != null) {
            getBubbleController().onScrollFinished();
        }
    }
}
