/*
 * Links a contact row's check box and edit button to the holder's fields and clears both on
 * unbind. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class ContactListAdapter$ViewHolder_ViewBinding<T extends ContactListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ContactListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbContact = Utils.findRequiredViewAsType(source, R.id.iosfOrderStatus, "field 'cbContact'", CustomCheckBox.class);
    target.iclBtnEdit = Utils.findRequiredViewAsType(source, R.id.iclBtnEdit, "field 'iclBtnEdit'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    target.cbContact = null;
    target.iclBtnEdit = null;
  }
}
