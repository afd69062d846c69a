/*
 * Handles a tap on an order inbox row by reporting its fixed position to the adapter's listener
 * through onQuantityChanged.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class OrderInboxClickListener
    implements View.OnClickListener
{
  final OrderInboxAdapter adapter;

  /**
   * Captured when the listener is made, not looked up at click time.
   */
  final int position;

  OrderInboxClickListener(OrderInboxAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.listener.onQuantityChanged(this.position);
  }
}
