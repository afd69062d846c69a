/*
 * Row holder for one store entry. Its view fields start empty and are filled by
 * BranchRecyclerAdapter$StoreHolder_ViewBinding from the row layout.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BranchRecyclerAdapter$StoreHolder extends RecyclerView.ViewHolder {
    TextView mtvStoreName;

    TextView mtvStoreAddress;

    ImageView mivStoreDrawable;

    ImageButton ibtnFavStore;

    LinearLayout mllMainStoreView;

    TextView mtvPrivateStore;

    protected BranchRecyclerAdapter$StoreHolder() {
        super(null);
    }
}
