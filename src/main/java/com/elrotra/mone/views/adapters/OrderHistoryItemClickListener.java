/*
 * Handles a tap on an order-history row by passing the position captured at creation to the
 * adapter's navigator as a delete request.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class OrderHistoryItemClickListener
    implements View.OnClickListener
{
  final OrderHistoryListRecyclerAdapter adapter;

  /**
   * Fixed at construction and not re-read from the view when clicked.
   */
  final int position;

  OrderHistoryItemClickListener(OrderHistoryListRecyclerAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.navigator.onDelete(this.position);
  }
}
