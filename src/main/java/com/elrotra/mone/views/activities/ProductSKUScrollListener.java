package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;

import com.elrotra.framework.utils.Logger;

/**
 * Scroll listener of the product's SKU row; the SKUs come in one reply, so there is nothing to
 * page and only the scroll state is logged.
 */
class ProductSKUScrollListener extends RecyclerView.OnScrollListener {
    final ProductSKUActivity.ProductListViewHolder holder;
    final ProductSKUActivity activity;

    ProductSKUScrollListener(ProductSKUActivity.ProductListViewHolder holder, ProductSKUActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Logger.debug("state", "" + newState);
    }
}
