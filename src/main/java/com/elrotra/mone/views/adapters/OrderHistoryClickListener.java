/*
 * Click handler that passes the position captured when it was made to onTap on the
 * OrderHistoryListRecyclerAdapter's listener.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class OrderHistoryClickListener implements View.OnClickListener {
    final OrderHistoryListRecyclerAdapter adapter;

    final int position;

    OrderHistoryClickListener(OrderHistoryListRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTap(position);
    }
}
