package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Search header row over the given item view. Clicks do nothing.
 */
public class ProductSearchAdapter$HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected ProductSearchAdapter$HeaderViewHolder(View itemView) {
        super(itemView);
    }

    TextView mbtnOtherStores;

    @Override
    public void onClick(View view) {
        // header clicks are not handled
    }
}
