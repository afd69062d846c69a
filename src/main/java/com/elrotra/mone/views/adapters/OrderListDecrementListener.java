/*
 * Handles the minus button of a cart row. It reads the item index from the clicked view's tag and
 * lowers that item's quantity by one through the adapter. It then redraws the row's quantity,
 * total and price labels and writes the item back. Finally it updates the app cart at the same
 * index and asks the host to refresh.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

class OrderListDecrementListener
    implements View.OnClickListener
{
  final OrderListAdapter adapter;

  final OrderListAdapter.OrderListViewHolder holder;

  final RecyclerView.ViewHolder viewHolder;

  OrderListDecrementListener(OrderListAdapter adapter, OrderListAdapter.OrderListViewHolder holder, RecyclerView.ViewHolder vh)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.viewHolder = vh;
  }

  @Override
  public void onClick(View view)
  {
    // The tag must hold an Integer index into adapter.items, set when the row was bound.
    int position_ = (Integer)view.getTag();
    SelectedProductInfo sku = this.adapter.items.get(position_);
    // One below the current value, e.g. 3 becomes 2. No lower check is made here, so 1 becomes 0.
    int quantity = sku.getQuantity() - 1;
    this.adapter.setItemQuantity(sku, quantity);

    // The header total uses the currency saved in user_info preferences, while the price line uses
    // the item's own currency.
    String currency = CurrencyUtils.getCurrencySymbol(MoneApp.loadPreferences("user_info", 0).getString("currency", ""));
    this.holder.txtShowQuantity.setText(quantity + "");
    ((OrderListAdapter.OrderListViewHolder)this.viewHolder).iolTotalQty.setText(quantity + "");
    // Read after setItemQuantity and shown with two decimals, e.g. a total of 12.5 appears as
    // "12.50".
    this.holder.iolTotalQtyHeader.setText(currency + " " + String.format("%.2f", new Object[] { Double.valueOf(sku.getTotalForProduct()) }));
    this.holder.ipaAttributeQty.setText(quantity + " X " + sku.getPrice());
    // Uses sku.getQuantity(), which matches quantity only if setItemQuantity stored the new value
    // on sku.
    this.holder.include_detail_orderprice.setText(CurrencyUtils.getCurrencySymbol(sku.getCurrency()) + " " + AppUtils.formatToTwoDecimals(sku.getPrice() * sku.getQuantity() + ""));

    this.adapter.updateQuantityButtons(quantity, sku, this.holder);

    // Moves the cursor to the end of the new quantity text.
    this.holder.txtShowQuantity.setSelection(this.holder.txtShowQuantity.getText().length());
    // The same index is used for items and for the app cart, so both lists must keep the same
    // order.
    this.adapter.items.set(position_, sku);
    MoneApp.getCart().updateQuantity(quantity, position_);
    this.adapter.host.onRefresh();
  }
}
