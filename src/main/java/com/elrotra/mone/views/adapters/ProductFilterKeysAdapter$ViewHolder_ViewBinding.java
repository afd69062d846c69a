/*
 * Binds the single filter-name TextView of a ProductFilterKeysAdapter.ViewHolder and sets it to
 * null on unbind. Calling unbind a second time throws IllegalStateException, because target is
 * null by then.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductFilterKeysAdapter$ViewHolder_ViewBinding<T extends ProductFilterKeysAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public ProductFilterKeysAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // Throws if the row has no TextView with this id. The description string names the field in
    // the error message.
    target.ipfProductFilterName = Utils.findRequiredViewAsType(view, R.id.ipfProductFilterName, "field 'ipfProductFilterName'", TextView.class);
  }
  
  public void unbind()
  {
    ProductFilterKeysAdapter.ViewHolder holder = (ProductFilterKeysAdapter.ViewHolder)this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.ipfProductFilterName = null;
    this.target = null;
  }
}
