/*
 * Drives paging for the order history list. On each scroll it checks how near the end the list is.
 * When no load is running and the fragment still has a next page, it marks loading, shows the
 * progress row, moves to the next page number, and asks the shared order presenter for that page.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class OrderHistoryScrollListener extends RecyclerView.OnScrollListener {

    final OrderHistoryListForOrderFragment fragment;

    OrderHistoryScrollListener( OrderHistoryListForOrderFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged( RecyclerView recyclerView, int newState ) {
        super.onScrollStateChanged( recyclerView, newState );
    }

    @Override
    public void onScrolled( RecyclerView recyclerView, int dx, int dy ) {
        super.onScrolled( recyclerView, dx, dy );
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = fragment.layoutManager.getItemCount();
        int pastVisibleItems = fragment.layoutManager.findFirstVisibleItemPosition();
        // Load the next page once the list is scrolled close to its end
        if ( !fragment.loading ) {
            // With 20 items, 5 children on screen and the first visible at 13, 20-5=15 <= 13+2, so
            // the next page is requested.
            if ( ( totalItemCount - visibleItemCount ) <= ( pastVisibleItems + 2 ) && fragment.hasNextPage ) {
                // Set before the request so further scroll events do not ask for the same page
                // again while this one is pending.
                fragment.loading = true;
                fragment.viewHolder.progressLayout.setVisibility( View.VISIBLE );
                fragment.pageNumber += 1;
                OrderHistoryListForOrderFragment.orderPresenter.registerEventBus();
                // Passes 0 where the inquiry list's listener passes 1; the last argument is false
                // for both.
                OrderHistoryListForOrderFragment.orderPresenter.loadOrderHistory( fragment.pageSize, fragment.pageNumber, 0,
                        false );
            }
        }
    }
}
