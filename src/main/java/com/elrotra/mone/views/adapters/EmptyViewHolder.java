package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * A simple empty {@link RecyclerView.ViewHolder }
 */

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    protected EmptyViewHolder() {
        // Holds no item view; only subclasses and classes in this package can create one.
        super(null);
    }
}
