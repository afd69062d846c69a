/*
 * Loads the next page of statistics as the customer list nears its end. On each scroll it compares
 * the items still off screen with the first visible position plus the activity's page size. When
 * the activity is not loading and has more data, it raises the loading flag, advances the
 * presenter's page index, starts the load and shows the progress row. All loading state is read
 * through the holder's activity reference.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrotra.mone.presenter.StatisticsPresenter;

class CustomerListScrollListener extends RecyclerView.OnScrollListener {
    final StatasticsActivity.CustomerListViewHolder holder;
    final StatasticsActivity activity;

    CustomerListScrollListener(StatasticsActivity.CustomerListViewHolder holder, StatasticsActivity activity) {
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
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = this.holder.layoutManager.getItemCount();
        int firstVisibleItem = this.holder.layoutManager.findFirstVisibleItemPosition();
        // Example: total 40, 8 on screen, pageSize 20, first visible 13 gives 32 <= 33, so a load
        // starts. Requiring firstVisibleItem > 0 means nothing loads until the list has scrolled
        // past its first row.
        if (!this.holder.activity.isLoading && firstVisibleItem > 0 && totalItemCount - visibleItemCount <= firstVisibleItem + this.holder.activity.pageSize && this.holder.activity.hasMore) {
            // Set before the request so the scroll events that follow fail the first test and do
            // not start the same page again.
            this.holder.activity.isLoading = true;
            StatisticsPresenter statisticsPresenter = this.holder.activity.presenter;
            // Advanced before loadStatistics so that the load asks for the next page rather than
            // the current one.
            statisticsPresenter.pageIndex++;
            statisticsPresenter.loadStatistics();
            this.holder.progressLayout.setVisibility(View.VISIBLE);
        }
    }
}
