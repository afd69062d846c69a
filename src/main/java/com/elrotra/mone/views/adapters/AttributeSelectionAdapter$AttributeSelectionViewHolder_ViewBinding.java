/*
 * Binds the eight views of an attribute selection row onto the holder's fields and clears them
 * again. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind nulls every field and then its own target, so the holder's fields must not be used after
 * unbind.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.EditTextBackEvent;

public class AttributeSelectionAdapter$AttributeSelectionViewHolder_ViewBinding<T extends AttributeSelectionAdapter.AttributeSelectionViewHolder> implements Unbinder {
  protected T target;

  public AttributeSelectionAdapter$AttributeSelectionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type. A mismatched layout therefore fails as soon as the holder is
    // created.
    target.txtAttrName = Utils.findRequiredViewAsType(source, R.id.ipmcTvAttrName, "field 'txtAttrName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.ipmcTvAttrPrice, "field 'txtPrice'", TextView.class);
    target.chkBoxSelection = Utils.findRequiredViewAsType(source, R.id.ipmcCheckBox, "field 'chkBoxSelection'", CheckBox.class);
    target.ipmLLqnty = Utils.findRequiredViewAsType(source, R.id.ipmLLqnty, "field 'ipmLLqnty'", LinearLayout.class);
    target.ipmBtnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.ipmBtnRemoveQuantity, "field 'ipmBtnRemoveQuantity'", ImageButton.class);
    target.ipmBtnAddQuantity = Utils.findRequiredViewAsType(source, R.id.ipmBtnAddQuantity, "field 'ipmBtnAddQuantity'", ImageButton.class);
    target.ipmTxtShowQuantity = Utils.findRequiredViewAsType(source, R.id.ipmTxtShowQuantity, "field 'ipmTxtShowQuantity'", EditTextBackEvent.class);
    target.ipmLLAttrChecker = Utils.findRequiredViewAsType(source, R.id.ipmLLAttrChecker, "field 'ipmLLAttrChecker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAttrName = null;
    target.txtPrice = null;
    target.chkBoxSelection = null;
    target.ipmLLqnty = null;
    target.ipmBtnRemoveQuantity = null;
    target.ipmBtnAddQuantity = null;
    target.ipmTxtShowQuantity = null;
    target.ipmLLAttrChecker = null;

    this.target = null;
  }
}
