/*
 * Clears an active order search when the search action view collapses, then reloads the orders
 * without the search text.
 */
package com.elrotra.mone.views.activities;

import android.view.MenuItem;

import com.elrotra.mone.R;

class SearchCollapseListener implements MenuItem.OnActionExpandListener {
    final MerchantOrderInboxActivity activity;

    SearchCollapseListener(MerchantOrderInboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Only the moiActionSearch item with a pending search resets; other collapses change
        // nothing.
        if (item.getItemId() == R.id.moiActionSearch && this.activity.presenter.searchPending) {
            this.activity.presenter.searchPending = false;
            this.activity.presenter.searchText = "";
            this.activity.presenter.refreshOrders();
        }
        // Returning true from both callbacks lets the action view collapse and expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }
}
