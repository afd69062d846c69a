/*
 * Couples a draggable handle and a text bubble, both created by a BubbleViewProvider, with a
 * RecyclerView. A drag maps the touch to a 0..1 fraction, moves handle and bubble there, scrolls
 * the list to the matching item and updates the bubble's text. setRecyclerView registers a
 * FastScrollerScrollListener on the list, and onLayout asks it to update the position while
 * isPositionUpdateEnabled holds, which the manuallyChangingPosition flag blocks for the length of
 * a drag.
 */
package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotra.mone.views.widgets.bubble.BubbleViewProvider;
import com.elrotra.mone.views.widgets.bubble.DefaultBubbleViewProvider;

/**
 * Draggable handle beside a RecyclerView, with a bubble showing the section text of the item
 * reached (when the adapter is a SectionTextProvider). With the default horizontal child layout
 * the scroll axis is vertical.
 */
public class FastScroller extends LinearLayout implements View.OnTouchListener {
    private final FastScrollerScrollListener scrollListener = new FastScrollerScrollListener(this);
    private RecyclerView recyclerView;
    private BubbleViewProvider viewProvider;
    private View bubble;
    private View handle;
    private TextView bubbleTextView;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the handle.
     */
    private boolean manuallyChangingPosition;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setViewProvider(new DefaultBubbleViewProvider());
    }

    public void setViewProvider(BubbleViewProvider provider) {
        // Replacing the provider clears the old views; the bubble is added before the handle, so
        // the handle draws on top, and the bubble starts invisible.
        removeAllViews();
        viewProvider = provider;
        provider.setFastScroller(this);
        bubble = provider.createBubbleView(this);
        handle = provider.createHandleView(this);
        bubbleTextView = provider.getBubbleTextView();
        bubble.setVisibility(INVISIBLE);
        addView(bubble);
        addView(handle);
        handle.setOnTouchListener(this);
    }

    public BubbleViewProvider getViewProvider() {
        return viewProvider;
    }

    public boolean isVertical() {
        return getOrientation() == HORIZONTAL;
    }

    /**
     * False while the handle is being dragged, so scrolling does not move it back.
     */
    public boolean isPositionUpdateEnabled() {
        return handle != null && !manuallyChangingPosition && recyclerView != null && recyclerView.getChildCount() > 0;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Sizes are known only after layout, so the handle is placed again here.
        if (recyclerView != null && isPositionUpdateEnabled()) {
            scrollListener.updatePosition(recyclerView);
        }
    }

    /**
     * Moves the handle (and the bubble beside it) to a fraction 0..1 of the track.
     */
    public void setScrollerPosition(float relativePos) {
        // A non-finite fraction is reset to 0 so the views are never moved to NaN or infinite
        // coordinates.
        if (Float.isNaN(relativePos) || Float.isInfinite(relativePos)) {
            relativePos = 0;
        }
        if (isVertical()) {
            // Height 500 and handle 50 give a 450-pixel track, so 0.5 puts the handle at y 225 and
            // the bubble at 225 plus the provider's offset, kept inside the view.
            int track = getHeight() - handle.getHeight();
            handle.setY(clamp(relativePos * track, 0, track));
            bubble.setY(clamp(relativePos * track + viewProvider.getBubbleOffset(), 0, getHeight() - bubble.getHeight()));
        } else {
            int track = getWidth() - handle.getWidth();
            handle.setX(clamp(relativePos * track, 0, track));
            bubble.setX(clamp(relativePos * track + viewProvider.getBubbleOffset(), 0, getWidth() - bubble.getWidth()));
        }
    }

    private static float clamp(float value, float min, float max) {
        // With max(min, max) as the upper bound an inverted range collapses to min: clamp(5, 0,
        // -10) is 0, as happens when the view is smaller than the handle.
        return Math.min(Math.max(min, value), Math.max(min, max));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // DOWN and MOVE share the positioning code; only DOWN tells the provider the
                // handle was grabbed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    viewProvider.onHandleGrabbed();
                }
                manuallyChangingPosition = true;
                float relativePos = getRelativeTouchPosition(event);
                setScrollerPosition(relativePos);
                setRecyclerViewPosition(relativePos);
                // Returning true keeps the rest of the gesture coming to the handle.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                manuallyChangingPosition = false;
                viewProvider.onHandleReleased();
                return true;
        }
        return false;
    }

    private float getRelativeTouchPosition(MotionEvent event) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        if (isVertical()) {
            // Raw screen coordinate minus this view's screen position and half the handle, so the
            // finger sits at the handle's centre: top at 100, rawY 350, handle 50, height 500
            // gives 225 / 450 = 0.5.
            float y = event.getRawY() - location[1] - handle.getHeight() / 2f;
            return clamp(y / (getHeight() - handle.getHeight()), 0, 1);
        }
        float x = event.getRawX() - location[0] - handle.getWidth() / 2f;
        return clamp(x / (getWidth() - handle.getWidth()), 0, 1);
    }

    private void setRecyclerViewPosition(float relativePos) {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // The fraction picks an item by count, capped at the last: with 10 items, 0.55 gives 5 and
        // 1.0 gives 9.
        int position = (int) clamp(relativePos * adapter.getItemCount(), 0, adapter.getItemCount() - 1);
        recyclerView.scrollToPosition(position);
        if (adapter instanceof SectionTextProvider && bubbleTextView != null) {
            bubbleTextView.setText(((SectionTextProvider) adapter).getSectionText(position));
        }
    }
}
