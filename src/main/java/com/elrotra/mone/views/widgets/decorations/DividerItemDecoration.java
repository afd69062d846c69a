package com.elrotra.mone.views.widgets.decorations;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line below each visible child and a line to the right of it, on top of the items.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable horizontalDivider, verticalDivider;
    /**
     * The given divider is used for both horizontal and vertical lines
     */
    public DividerItemDecoration(Drawable divider) {
       // The same Drawable is used for both directions, so changing its bounds for one line
       // affects the other.
       this.horizontalDivider = this.verticalDivider = divider;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left, 
                right,
                top,
                bottom;
        // Get the number of child views currently displayed
        int childCount = parent.getChildCount();
        // Layout the divider View corresponding to each child View in turn
        for (int i = 0; i < childCount; i++) {
            // Get a child view
            View childView = parent.getChildAt(i);
            // Assumes every child carries RecyclerView.LayoutParams. Any other type throws
            // ClassCastException.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView
                            .getLayoutParams();
            // Horizontal divider spans the parent's width inside its padding
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            // Calculate the position of the top and bottom of the divider
            top = childView.getBottom() + params.bottomMargin;
            // The thickness comes from the drawable's intrinsic height, so a drawable with no
            // intrinsic size gives a line of -1.
            bottom = top + horizontalDivider.getIntrinsicHeight();
            // Set the position of the divider and draw it to canvas
            horizontalDivider.setBounds(left, top, right, bottom);
            horizontalDivider.draw(canvas);

            top = childView.getTop() + params.topMargin;
            // The vertical line reaches past the child's bottom by the divider thickness, so it
            // covers the corner where it meets the horizontal line.
            bottom = childView.getBottom() + verticalDivider.getIntrinsicHeight();
            left = childView.getRight() + params.rightMargin;
            right = left + verticalDivider.getIntrinsicWidth();
            // Set the position of the divider and draw it to canvas
            verticalDivider.setBounds(left, top, right, bottom);
            verticalDivider.draw(canvas);
        }

    }
}
