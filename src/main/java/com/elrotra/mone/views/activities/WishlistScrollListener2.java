/*
 * Scroll listener for the wishlist grid that loads the next page when the user nears the end of
 * the list. Each scroll checks the layout manager's position against a one-row margin. When no
 * load is running and more pages exist, it shows the progress view, marks loading, advances the
 * presenter's page index and asks the presenter for products.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;

class WishlistScrollListener2 extends RecyclerView.OnScrollListener {
    final WishlistActivity.ProductListViewHolder holder;
    final WishlistActivity activity;

    WishlistScrollListener2(WishlistActivity.ProductListViewHolder holder, WishlistActivity activity) {
        super();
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
        // Counts the child views the RecyclerView currently has attached, not the adapter's items.
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = holder.layoutManager.getItemCount();
        int firstVisibleItem = holder.layoutManager.findFirstVisibleItemPosition();

        // Fires within gridSpan items of the end: with 40 items, 12 visible and a span of 2, 28 <=
        // first + 2 holds once the first visible position reaches 26; a first position of 0 never
        // fires.
        if (!holder.wishlistActivity.isLoadingMore && firstVisibleItem > 0 && (totalItemCount - visibleItemCount) <= (firstVisibleItem + holder.gridSpan) && holder.wishlistActivity.hasMorePages) {
            //Load More products
            holder.progressLayout.show();
            // Set before the request so later scroll callbacks fail the guard and cannot start a
            // second load of the same page.
            holder.wishlistActivity.isLoadingMore = true;
            // The page index is advanced before the load call.
            holder.wishlistActivity.presenter.pageIndex = holder.wishlistActivity.presenter.pageIndex + 1;
            // Both branches make the same call, so the category id changes only the argument that
            // is passed.
            if (holder.wishlistActivity.categoryId == 0) {
                holder.wishlistActivity.presenter.loadProducts(holder.wishlistActivity.categoryId, holder.wishlistActivity.isWishlist);
            } else {
                holder.wishlistActivity.presenter.loadProducts(holder.wishlistActivity.categoryId, holder.wishlistActivity.isWishlist);
            }

        }
    }
}
