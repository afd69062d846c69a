/*
 * Locks the customer list while the floating action menu is open. The adapter is disabled when the
 * menu opens and enabled when it closes. Both branches refresh the adapter so the visible rows
 * redraw with the new enabled state.
 */
package com.elrotra.mone.views.activities;

import com.github.clans.fab.FloatingActionMenu;

class FabMenuToggleListener implements FloatingActionMenu.OnMenuToggleListener {
    final CustomerListActivity.CustomerListViewHolder holder;
    final CustomerListActivity activity;

    FabMenuToggleListener(CustomerListActivity.CustomerListViewHolder holder, CustomerListActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onMenuToggle(boolean opened) {
        if (opened) {
            holder.adapter.setEnabled(false);
            holder.adapter.refresh();
        } else {
            holder.adapter.setEnabled(true);
            holder.adapter.refresh();
        }
    }
}
