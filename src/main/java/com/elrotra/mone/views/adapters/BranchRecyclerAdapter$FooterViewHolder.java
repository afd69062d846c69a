/*
 * Footer row holder whose single button field is assigned by its view binding.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

public class BranchRecyclerAdapter$FooterViewHolder extends RecyclerView.ViewHolder {
    Button mbtnOtherStores;

    protected BranchRecyclerAdapter$FooterViewHolder() {
        super(null);
    }
}
