/*
 * Loads the next product page as the grid nears its end. Each scroll compares the items off screen
 * with the first visible position plus the grid's span count. When no load is running and more
 * products exist, it shows progress, sets the activity's loading flag, advances the presenter's
 * page index and requests the listing again for the presenter's current category.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;

import com.elrotra.framework.utils.Logger;

//Scroll listener to paginate product list
class ProductListScrollListener extends RecyclerView.OnScrollListener {
    final ProductListingActivity.ProductListViewHolder holder;
    final ProductListingActivity activity;

    ProductListScrollListener(ProductListingActivity.ProductListViewHolder holder, ProductListingActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Logger.debug("state", "" + newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int childCount = recyclerView.getChildCount();
        int itemCount = holder.layoutManager.getItemCount();
        int pastVisibleItems = holder.layoutManager.findFirstVisibleItemPosition();
        if (!activity.isLoadingMore) {
            if (pastVisibleItems > 0) {
                // Example: 30 items, 6 on screen, spanCount 2, first visible 22 gives 24 <= 24, so
                // a load starts. Position 0 or below never triggers one.
                if ((itemCount - childCount) <= (pastVisibleItems + holder.spanCount)) {
                    if (activity.hasMoreProducts) {
                        holder.progressLayout.show();
                        // Raised before the request so further scroll events skip the block until
                        // the flag is cleared.
                        activity.isLoadingMore = true;
                        // Bumped before loadProductListing so the request fetches the following
                        // page.
                        activity.presenter.pageIndex = activity.presenter.pageIndex + 1;
                        if (activity.selectedCategoryId == 0) {
                            activity.presenter.loadProductListing(activity.presenter.categoryId, false);
                        } else {
                            activity.presenter.loadProductListing(activity.presenter.categoryId, false);
                        }
                    }
                }
            }
        }
    }
}
