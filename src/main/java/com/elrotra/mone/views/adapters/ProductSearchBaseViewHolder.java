package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * Shared base of the search rows; like the search header, it is made without an item view.
 */
public class ProductSearchBaseViewHolder extends RecyclerView.ViewHolder {

    protected ProductSearchBaseViewHolder() {
        super(null);
    }
}
