/*
 * Connects the message-row holder of ShareMessagesListAdapter to its layout: the constructor
 * assigns eight views found by id, and unbind() nulls them and the target. Each typed lookup
 * throws if the id is absent or the view has another class, with the quoted text naming the field.
 * Any call to unbind() after the first throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ShareMessagesListAdapter$AttributeSelectionViewHolder_ViewBinding<T extends ShareMessagesListAdapter.AttributeSelectionViewHolder> implements Unbinder
{
  protected T target;

  public ShareMessagesListAdapter$AttributeSelectionViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    target.txtAttrName = Utils.findRequiredViewAsType(source, R.id.ipmcTvAttrName, "field 'txtAttrName'", TextView.class);
    target.chkBoxSelection = Utils.findRequiredViewAsType(source, R.id.ipmcCheckBox, "field 'chkBoxSelection'", CheckBox.class);
    target.ipmBtnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.ipmBtnRemoveQuantity, "field 'ipmBtnRemoveQuantity'",
        ImageButton.class);
    target.ipmBtnAddQuantity = Utils.findRequiredViewAsType(source, R.id.ipmBtnAddQuantity, "field 'ipmBtnAddQuantity'", ImageButton.class);
    // ibtnDelete is typed as Button, not ImageButton, so the view under this id must be a Button
    // or a subclass of it.
    target.ibtnDelete = Utils.findRequiredViewAsType(source, R.id.ibtnDelete, "field 'ibtnDelete'", Button.class);
    target.ismcBtnView = Utils.findRequiredViewAsType(source, R.id.ismcBtnView, "field 'ismcBtnView'", Button.class);
    target.rlSelected = Utils.findRequiredViewAsType(source, R.id.rlSelected, "field 'rlSelected'", RelativeLayout.class);
    // The separator is looked up with findRequiredView and no class, so any View type under this
    // id satisfies it.
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAttrName = null;
    target.chkBoxSelection = null;
    target.ipmBtnRemoveQuantity = null;
    target.ipmBtnAddQuantity = null;
    target.ibtnDelete = null;
    target.ismcBtnView = null;
    target.rlSelected = null;
    target.seperator = null;

    this.target = null;
  }
}
