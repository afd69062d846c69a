/*
 * Looks up the CustomCheckBox of a ProductFilterValuesAdapter.ViewHolder, stores it in cbContact,
 * and sets it to null on unbind. A second unbind throws IllegalStateException because target is
 * null by then.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class ProductFilterValuesAdapter$ViewHolder_ViewBinding<T extends ProductFilterValuesAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public ProductFilterValuesAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // Throws if the row has no view with id iosfOrderStatus, or if that view is not a
    // CustomCheckBox. The description string labels the field in the error.
    target.cbContact = Utils.findRequiredViewAsType(view, R.id.iosfOrderStatus, "field 'cbContact'", CustomCheckBox.class);
  }
  
  public void unbind()
  {
    ProductFilterValuesAdapter.ViewHolder holder = (ProductFilterValuesAdapter.ViewHolder)this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.cbContact = null;
    this.target = null;
  }
}
