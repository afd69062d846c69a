/*
 * Gives every row except the last a gap below it and paints the divider inside that gap.
 * getItemOffsets and onDraw use the same test: the child has an adapter position and comes before
 * the last item. The gap is the drawable's intrinsic height, at least 1 px, because drawables such
 * as a plain colour report -1.
 */
package com.elrotra.mone.views.widgets.decorations;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider as a horizontal line between rows, in space reserved below every row but the
 * last.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public LineItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with 5 items, positions 0 to 3 get the gap. A view with no adapter
        // position, such as one being removed, gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = Math.max(divider.getIntrinsicHeight(), 1);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans only the area inside the list's horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The child's bottom margin lies between the child and its decoration gap, so the line
            // starts after the margin.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + Math.max(divider.getIntrinsicHeight(), 1));
            divider.draw(canvas);
        }
    }
}
