/*
 * Binds a cancel-reason row with ButterKnife. It finds the radio button with id rbFilterOption and
 * stores it in the holder's rbOrderCancel field, and unbind clears that field.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class MerchantCancelReasonAdapter$CancelViewHolder_ViewBinding<T extends MerchantCancelReasonAdapter.CancelViewHolder>
    implements Unbinder
{
  protected T target;

  public MerchantCancelReasonAdapter$CancelViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    target.rbOrderCancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rbFilterOption, "field 'rbOrderCancel'", RadioButton.class);
  }

  public void unbind()
  {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbOrderCancel = null;

    this.target = null;
  }
}
