/*
 * Assigns a customer row's single check box to the holder's cbCustomer field, throwing at
 * construction if that view is missing, and nulls it on unbind; a second unbind throws.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class CustomerListAdapter$ViewHolder_ViewBinding<T extends CustomerListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CustomerListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbCustomer = Utils.findRequiredViewAsType(source, R.id.iosfOrderStatus, "field 'cbCustomer'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCustomer = null;
  }
}
