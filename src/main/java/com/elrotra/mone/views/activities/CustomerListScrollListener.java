package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

// pagination to show customer list
class CustomerListScrollListener extends RecyclerView.OnScrollListener {
    final CustomerListActivity.CustomerListViewHolder holder;
    final CustomerListActivity activity;

    CustomerListScrollListener(CustomerListActivity.CustomerListViewHolder holder, CustomerListActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * Loads the next page as the list nears its end. It loads only when no request is running, the
     * list has scrolled past the first item and more pages exist.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int childCount = recyclerView.getChildCount();
        int itemCount = holder.layoutManager.getItemCount();
        int pastVisibleItems = holder.layoutManager.findFirstVisibleItemPosition();
        if (!activity.isLoading) {
            if (pastVisibleItems > 0) {
                // Example: 40 items, 8 attached, first visible 25, page size 10. 32 <= 35, so the
                // next page loads.
                if ((itemCount - childCount) <= (pastVisibleItems + activity.pageSize)) {
                    if (activity.hasNextPage) {
                        // Set before the request so that scroll events arriving during loading do
                        // not start it again. The page index is advanced before loadCustomers is
                        // called.
                        activity.isLoading = true;
                        activity.presenter.pageIndex = activity.presenter.pageIndex + 1;
                        activity.presenter.loadCustomers();
                        holder.progressLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
