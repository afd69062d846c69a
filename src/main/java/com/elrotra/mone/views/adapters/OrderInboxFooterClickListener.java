/*
 * Handles the order inbox footer button. It calls the adapter listener's onQuantityReset, then
 * replaces the footer's button with its load-more progress bar in the same holder.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class OrderInboxFooterClickListener
    implements View.OnClickListener
{
  final OrderInboxAdapter adapter;

  final OrderInboxAdapter.FooterViewHolder holder;

  OrderInboxFooterClickListener(OrderInboxAdapter adapter, OrderInboxAdapter.FooterViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.listener.onQuantityReset();
    this.holder.pbLoadMoreProgress.setVisibility(View.VISIBLE);
    this.holder.mbtnOtherStores.setVisibility(View.GONE);
  }
}
