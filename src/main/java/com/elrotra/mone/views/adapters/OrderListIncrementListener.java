/*
 * Handles the plus button of a cart row. It takes the item index from the clicked view's tag and
 * raises that item's quantity by one through the adapter. It redraws the row's quantity, total and
 * price labels, stores the item back, updates the app cart at that index and triggers a host
 * refresh.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

class OrderListIncrementListener
    implements View.OnClickListener
{
  final OrderListAdapter adapter;

  final OrderListAdapter.OrderListViewHolder holder;

  final RecyclerView.ViewHolder viewHolder;

  OrderListIncrementListener(OrderListAdapter adapter, OrderListAdapter.OrderListViewHolder holder, RecyclerView.ViewHolder viewHolder)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View view)
  {
    // The clicked view's tag must be an Integer index into adapter.items.
    int position_ = (Integer)view.getTag();
    SelectedProductInfo sku = this.adapter.items.get(position_);
    // One above the current quantity, e.g. 2 becomes 3. No upper limit is applied here.
    int quantity = sku.getQuantity() + 1;
    this.adapter.setItemQuantity(sku, quantity);
    this.holder.txtShowQuantity.setText(quantity + "");
    ((OrderListAdapter.OrderListViewHolder)this.viewHolder).iolTotalQty.setText(quantity + "");
    // The currency symbol for the header comes from user_info preferences, not from the item.
    String currency = CurrencyUtils.getCurrencySymbol(MoneApp.loadPreferences("user_info", 0).getString("currency", ""));
    // The product total is taken after setItemQuantity and formatted to two decimals, e.g. 7.5
    // shows as "7.50".
    this.holder.iolTotalQtyHeader.setText(currency + " " + String.format("%.2f", new Object[] { Double.valueOf(sku.getTotalForProduct()) }));
    this.holder.ipaAttributeQty.setText(quantity + " X " + sku.getPrice());
    // Price times the item's stored quantity, e.g. 4.25 × 3 gives "12.75" with the item's currency
    // symbol.
    this.holder.include_detail_orderprice.setText(CurrencyUtils.getCurrencySymbol(sku.getCurrency()) + " " + AppUtils.formatToTwoDecimals(sku.getPrice() * sku.getQuantity() + ""));

    this.adapter.updateQuantityButtons(quantity, sku, this.holder);

    // Keeps the caret after the last digit of the quantity.
    this.holder.txtShowQuantity.setSelection(this.holder.txtShowQuantity.getText().length());

    // The item and the cart entry share one index, so both lists must stay aligned.
    this.adapter.items.set(position_, sku);
    MoneApp.getCart().updateQuantity(quantity, position_);
    this.adapter.host.onRefresh();
  }
}
