/*
 * Handles the confirming button of an order row's delete dialog: it reads the row's current index
 * from the holder, removes that item through the adapter, asks the hosting screen to refresh, and
 * redirects to the banner list once no items remain.
 */
package com.elrotra.mone.views.adapters;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.views.activities.BaseScreen;

class DeleteConfirmListener extends DialogClickListener
{
    final OrderListAdapter.OrderListViewHolder holder;
    final OrderListAdapter adapter;
    DeleteConfirmListener(OrderListAdapter parentAdapter, OrderListAdapter.OrderListViewHolder childHolder)
    {
        super();
        adapter = parentAdapter;
        holder = childHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index is read when the click happens, not when the row was bound, so items removed
        // before this one do not leave it pointing at the wrong entry.
        int position = holder.getAdapterPosition();
        adapter.removeItem(position);
        adapter.host.onRefresh();
        if(adapter.items.size() <=0) {
            ((BaseScreen)(adapter.activity)).redirectToBannerList();
        }
    }
}
