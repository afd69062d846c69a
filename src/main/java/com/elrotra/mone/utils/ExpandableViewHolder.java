package com.elrotra.mone.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Parent row of an ExpandableRecyclerAdapter. A tap on the row expands or collapses it through the
 * adapter; subclasses redraw in updateExpanded and animate in animateExpand.
 */
public class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ExpandCollapseListener listener;
    private boolean expanded;
    private boolean toggled;
    private int depth;

    public ExpandableViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Nesting level of the row: 0 for a top-level parent.
     */
    public int getDepth() {
        return depth;
    }

    public void setIndentation(int depth) {
        this.depth = depth;
    }

    /**
     * True once the row has been toggled, so a recycled holder still carries that state.
     */
    public boolean needsReset() {
        return toggled;
    }

    public void reset() {
        toggled = false;
        expanded = false;
        depth = 0;
    }

    public void onExpansionToggled(boolean wasExpanded) {
        toggled = true;
        updateExpanded(!wasExpanded);
        animateExpand(!wasExpanded);
    }

    public void updateExpanded(boolean expanded) {
    }

    public void animateExpand(boolean expanding) {
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean wasExpanded = expanded;
        setExpanded(!wasExpanded);
        onExpansionToggled(wasExpanded);
        if (wasExpanded) {
            listener.collapseAt(position);
        } else {
            listener.expandAt(position);
        }
    }

    /**
     * Implemented by the adapter that owns the rows.
     */
    public interface ExpandCollapseListener {
        void expandAt(int flatParentPosition);

        int collapseAt(int flatParentPosition);
    }
}
