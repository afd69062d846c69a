/*
 * Toggles the contact list adapter while the floating action menu is open: opening disables it,
 * closing enables it again, and both cases refresh the adapter so its rows redraw in the new
 * state.
 */
package com.elrotra.mone.views.activities;

import com.github.clans.fab.FloatingActionMenu;

class FabMenuListener implements FloatingActionMenu.OnMenuToggleListener {
  final ContactListActivity.ContactListViewHolder holder;
  final ContactListActivity activity;

  FabMenuListener(ContactListActivity.ContactListViewHolder holder, ContactListActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }

  @Override
  public void onMenuToggle(boolean isOpen) {
    if (isOpen) {
      holder.adapter.setEnabled(false);
      holder.adapter.refresh();
    } else {
      holder.adapter.setEnabled(true);
      holder.adapter.refresh();
    }
  }
}
