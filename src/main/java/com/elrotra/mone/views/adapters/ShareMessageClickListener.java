/*
 * Handles a tap on a share message row by sending the message id and the row index held in the
 * view's tag to the adapter callback's onSwipeMove.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.ShareMessageListInfo;

class ShareMessageClickListener implements View.OnClickListener {
    final ShareMessagesListAdapter adapter;

    final ShareMessageListInfo info;

    ShareMessageClickListener(ShareMessagesListAdapter adapter, ShareMessageListInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer. Tapping the selected row resets selectedIndex to 0 first:
        // with selectedIndex 3 and tag 3, it becomes 0, then onSwipeMove gets the id and 3.
        if (adapter.selectedIndex == (Integer) view.getTag()) {
            adapter.selectedIndex = 0;
        }
        adapter.callback.onSwipeMove(info.getId(), (Integer) view.getTag());
    }
}
