/*
 * Connects the status checkbox of an order status filter row to its view by id and type when the
 * holder is built; unbind clears that field and the holder reference, and a second unbind throws
 * IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class OrderStatusFilterAdapter$ViewHolder_ViewBinding<T extends OrderStatusFilterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderStatusFilterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbOrderStatus = Utils.findRequiredViewAsType(source, R.id.iosfOrderStatus, "field 'cbOrderStatus'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbOrderStatus = null;

    this.target = null;
  }
}
