/*
 * Click listener for an order list row that passes each click to the row holder's onClick.
 * ButterKnife's DebouncingOnClickListener base decides when doClick runs and drops rapid repeat
 * clicks.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class OrderListClickListener extends butterknife.internal.DebouncingOnClickListener {
  final OrderListAdapter$OrderListViewHolder_ViewBinding binding;
  final OrderListAdapter.OrderListViewHolder holder;

  OrderListClickListener(OrderListAdapter$OrderListViewHolder_ViewBinding viewBinding,
      OrderListAdapter.OrderListViewHolder holder) {
    this.binding = viewBinding;
    this.holder = holder;
  }
  @Override
  public void doClick(View v) {
    holder.onClick(v);
  }
}
