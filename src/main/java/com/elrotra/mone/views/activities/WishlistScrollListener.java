/*
 * Pages the wishlist grid. On each scroll it checks the shared activity flags isLoadingMore and
 * hasMorePages. When the end is near, it shows the footer progress, sets isLoadingMore, advances
 * the presenter's pageIndex and asks the presenter for the next page.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;

class WishlistScrollListener extends RecyclerView.OnScrollListener {
    final WishlistActivity.ProductListViewHolder holder;
    final WishlistActivity activity;

    WishlistScrollListener(WishlistActivity.ProductListViewHolder holder, WishlistActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);


        // Counts only the attached child views, which approximates the number of visible items.
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = holder.layoutManager.getItemCount();
        int firstVisibleItemPosition = holder.layoutManager.findFirstVisibleItemPosition();

        // Load the next page once the list is scrolled close to its end
        if (!activity.isLoadingMore) {
            // For example, with 20 items, 6 visible, the first visible at 12 and gridSpan 2, 20 −
            // 6 = 14 is at most 12 + 2 = 14, so loading starts. Requiring firstVisibleItemPosition
            // > 0 means nothing loads while the list sits at its top.
            if (firstVisibleItemPosition > 0 && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItemPosition + holder.gridSpan)) {
                if (activity.hasMorePages) {
                    holder.progressLayout.show();
                    // Set before the request so later scroll events skip loading while this page
                    // is pending.
                    activity.isLoadingMore = true;

                    // The page number is advanced before the call, so loadProducts fetches the
                    // next page.
                    activity.presenter.pageIndex++;
                    if (activity.categoryId == 0) {
                        activity.presenter.loadProducts(activity.categoryId, activity.isWishlist);
                    } else {
                        activity.presenter.loadProducts(activity.categoryId,
                                activity.isWishlist);
                    }
                }
            }
        }
    }
}
