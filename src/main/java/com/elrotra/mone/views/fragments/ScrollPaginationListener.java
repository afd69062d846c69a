/*
 * Scroll listener for the catalog product grid that asks the presenter for the next page as the
 * list nears its end, unless a load is already running or no more pages exist.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.RecyclerView;

class ScrollPaginationListener extends RecyclerView.OnScrollListener {
    final CatalogProductListFragment.CatalogProductViewHolder viewHolder;
    final CatalogProductListFragment fragment;

    ScrollPaginationListener(CatalogProductListFragment.CatalogProductViewHolder viewHolder, CatalogProductListFragment fragment) {
        this.viewHolder = viewHolder;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Counts only the child views currently laid out, not every item in the adapter.
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = viewHolder.layoutManager.getItemCount();
        int pastVisibleItems = viewHolder.layoutManager.findFirstVisibleItemPosition();
        // Request the next page once the list is scrolled close to its end
        if (!viewHolder.fragment.loading) {
            // Skipped while the first item is still at the top or nothing is shown (-1).
            if (pastVisibleItems > 0) {
                // With 40 items, 12 laid out, first visible 26 and span 2: 40 - 12 = 28 and 26 + 2
                // = 28, so the next page is requested.
                if ((totalItemCount - visibleItemCount) <= (pastVisibleItems + viewHolder.spanCount)) {
                    if (viewHolder.fragment.hasMore) {

                        // Set before the request so further scroll events do not ask again;
                        // nothing here clears it, so paging stays paused until it is reset.
                        viewHolder.fragment.loading = true;
                        viewHolder.fragment.presenter.pageIndex++;
                        viewHolder.fragment.presenter.openScannerDelayed(viewHolder.fragment.catalogId);
                    }
                }
            }
        }
    }
}
