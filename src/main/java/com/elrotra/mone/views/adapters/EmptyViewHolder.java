package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A simple empty {@link RecyclerView.ViewHolder }
 */

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    protected EmptyViewHolder(View itemView) {
        // Only subclasses and classes in this package can create one.
        super(itemView);
    }
}
