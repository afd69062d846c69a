package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Search header row. The constructor passes null as the item view, and clicks do nothing.
 */
public class ProductSearchAdapter$HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected ProductSearchAdapter$HeaderViewHolder() {
        super(null);
    }

    TextView mbtnOtherStores;

    @Override
    public void onClick(View view) {
        // header clicks are not handled
    }
}
