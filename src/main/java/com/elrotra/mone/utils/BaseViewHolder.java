package com.elrotra.mone.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder for the child rows of an ExpandableRecyclerAdapter.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
