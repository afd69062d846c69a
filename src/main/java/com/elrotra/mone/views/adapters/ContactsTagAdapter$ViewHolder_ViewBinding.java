/*
 * Assigns the order-status check box of a tag row to the holder's cbOrderStatus field and clears
 * it on unbind. Unlike the other bindings here, its target type is the top-level
 * ContactsTagAdapter$ViewHolder class.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class ContactsTagAdapter$ViewHolder_ViewBinding<T extends ContactsTagAdapter$ViewHolder> implements Unbinder {
  protected T target;

  public ContactsTagAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbOrderStatus = Utils.findRequiredViewAsType(source, R.id.iosfOrderStatus, "field 'cbOrderStatus'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOrderStatus = null;
  }
}
