/*
 * Starts loading the next page of contacts when the list is scrolled near its end. On each scroll
 * it compares the remaining unseen items with the first visible position plus the owner's
 * defaultMode margin. It then sets the shared loading flag, advances the presenter's page index
 * and calls loadContacts.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ContactListScrollListener extends RecyclerView.OnScrollListener {
    private final ContactListActivity.ContactListViewHolder viewHolder;
    private final ContactListActivity activity;

    ContactListScrollListener(final ContactListActivity.ContactListViewHolder viewHolder,
            final ContactListActivity activity) {
        this.viewHolder = viewHolder;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = viewHolder.layoutManager.getItemCount();
        int firstVisibleItemPosition =
                viewHolder.layoutManager.findFirstVisibleItemPosition();

        // Nothing loads while a request is marked as running, or while the first item is still at
        // the top of the list. Example: total 20, visible 8, first 7, defaultMode 5 gives 20 - 8 =
        // 12 <= 7 + 5, so a load starts.
        if (!viewHolder.owner.loading && firstVisibleItemPosition > 0) {
            if (totalItemCount - visibleItemCount
                    <= firstVisibleItemPosition + viewHolder.owner.defaultMode) {
                if (viewHolder.owner.nextPageAvailable) {

                    // The flag is set before the request, so later scroll callbacks do not start a
                    // second load. The page index goes up before loadContacts, so the presenter
                    // asks for the next page.
                    viewHolder.owner.loading = true;
                    viewHolder.owner.presenter.pageIndex++;

                    viewHolder.owner.presenter.loadContacts();

                    viewHolder.progressLayout.setVisibility(View.VISIBLE);
                }
            }

        }
    }
}
