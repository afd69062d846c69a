/*
 * Loads the next page of merchant orders when the inbox list is scrolled near its end. It reads
 * the holder's layout manager and spanCount. It also works with the activity's loading and
 * hasMorePages flags and the presenter's page index.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;

import com.elrotra.mone.presenter.OrderListPresenter;

class OrderInboxScrollListener extends RecyclerView.OnScrollListener {
    final MerchantOrderInboxActivity.OrderInboxViewHolder holder;
    final MerchantOrderInboxActivity activity;

    OrderInboxScrollListener(MerchantOrderInboxActivity.OrderInboxViewHolder holder, MerchantOrderInboxActivity activity) {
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
        // Fires only when no load is running, the list is past its first row, more pages exist and
        // the items below the first visible one fit within spanCount. For example, with 20 items,
        // 6 visible and a spanCount of 2, it fires once the first visible item reaches 12. An
        // empty list reports -1 and never fires.
        if (!this.holder.activity.loading && firstVisibleItem > 0 && totalItemCount - visibleItemCount <= firstVisibleItem + this.holder.spanCount && this.holder.activity.hasMorePages) {
            // loading is set before the request, so further scroll events skip this block.
            // pageIndex is raised before refreshOrders, so that call sees the new index.
            this.holder.activity.loading = true;
            OrderListPresenter orderListPresenter = this.holder.activity.presenter;
            orderListPresenter.pageIndex++;
            orderListPresenter.refreshOrders();
            this.holder.activity.viewHolder.progressLayout.setVisibility(0);
        }
    }
}
