/*
 * Keeps the fast scroller in step with a RecyclerView. On each scroll it turns the list's scroll
 * offset into a 0-to-1 fraction along the scroller's axis, moves the scroller there and passes the
 * same fraction to every registered OnPositionChangedListener. It also remembers the last scroll
 * state, so the scroller's view provider hears only idle-to-moving and moving-to-idle transitions.
 */
package com.elrotra.mone.views.widgets;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Observes the RecyclerView's scrolling and updates the FastScroller's position when needed
 */
public class FastScrollerScrollListener extends RecyclerView.OnScrollListener {

    private final FastScroller fastScroller;

    /**
     * Last state seen by onScrollStateChanged; it starts idle so that the first non-idle state
     * counts as a scroll start.
     */
    int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    List<OnPositionChangedListener> listeners = new ArrayList<>();

    public FastScrollerScrollListener(FastScroller fastScroller) {
        this.fastScroller = fastScroller;
    }

    void updatePosition(final RecyclerView recyclerView) {
        int scrollOffset;
        int maxScroll;
        int scrollExtent;
        if (fastScroller.isVertical()) {
            scrollOffset = recyclerView.computeVerticalScrollOffset();
            scrollExtent = recyclerView.computeVerticalScrollExtent();
            maxScroll = recyclerView.computeVerticalScrollRange();
        } else {
            scrollOffset = recyclerView.computeHorizontalScrollOffset();
            scrollExtent = recyclerView.computeHorizontalScrollExtent();
            maxScroll = recyclerView.computeHorizontalScrollRange();
        }
        // The scrollable distance is the range minus the visible extent, so the fraction reaches 1
        // at the end. For example, offset 500, range 3000 and extent 1000 give 500 / 2000 = 0.25.
        int scrollRange = maxScroll - scrollExtent;

        //calculate percent
        final float newPosition = (float) scrollOffset / (scrollRange);
        fastScroller.setScrollerPosition(newPosition);
        notifyPositionChanged(newPosition);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Moves between non-idle states, such as dragging to settling, fire neither callback.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            fastScroller.getViewProvider().onScrollFinished();
        } else if (newState != RecyclerView.SCROLL_STATE_IDLE &&
                scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            fastScroller.getViewProvider().onScrollStarted();
        }
        scrollState = newState;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        if (fastScroller.isPositionUpdateEnabled()) {
            updatePosition(recyclerView);
        }
    }

    public void notifyPositionChanged(final float position) {
        // Listeners receive the value in the order they were added.
        for (OnPositionChangedListener listener : listeners) {
            listener.onPositionChanged(position);
        }
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(float position);
    }
}
