/*
 * Click handler that passes the Integer row index held in the clicked view's tag to the adapter
 * callback's onSwipeEnd.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class ShareMessageDeleteListener implements View.OnClickListener {
    final ShareMessagesListAdapter adapter;

    ShareMessageDeleteListener(ShareMessagesListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onSwipeEnd((Integer) view.getTag());
    }
}
