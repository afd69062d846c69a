package com.elrotra.mone.views.adapters;

import android.view.View;

/**
 * Passes the row index from the view's Integer tag to onIndexRemoved.
 */
class ContactClickListener implements View.OnClickListener {

    private final ContactListAdapter adapter;

    ContactClickListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onIndexRemoved((Integer) view.getTag());
    }
}
