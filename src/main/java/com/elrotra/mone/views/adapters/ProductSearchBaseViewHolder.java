package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shared base of the search rows, over the given item view like the search header.
 */
public class ProductSearchBaseViewHolder extends RecyclerView.ViewHolder {

    protected ProductSearchBaseViewHolder(View itemView) {
        super(itemView);
    }
}
