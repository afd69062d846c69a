/*
 * Expands or collapses a product's attribute section. The on/off flag is kept on the
 * SelectedProductInfo rather than in the view. The holder's section and arrow icon are set to
 * match that flag.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.R;

class OrderListAttributeToggleListener
    implements View.OnClickListener
{
  final OrderListAdapter adapter;

  final SelectedProductInfo info;

  final OrderListAdapter.OrderListViewHolder holder;

  OrderListAttributeToggleListener(OrderListAdapter adapter, SelectedProductInfo info, OrderListAdapter.OrderListViewHolder holder)
  {
    this.adapter = adapter;
    this.info = info;
    this.holder = holder;
  }

  @Override
  public void onClick(View view)
  {
    // The flag is flipped and then read back, so the branch acts on the new state: hidden shows a
    // down arrow and visible shows an up arrow.
    this.info.setMisVisible(!this.info.getMisVisible());
    if (!this.info.getMisVisible())
    {
      this.holder.llAttribute.setVisibility(View.GONE);
      this.holder.loliShowAttr.setImageResource(R.drawable.ic_arrow_down_large);
    }
    else {
      this.holder.llAttribute.setVisibility(View.VISIBLE);
      this.holder.loliShowAttr.setImageResource(R.drawable.ic_arrow_up_large);
    }
  }
}
