/*
 * Fills the three TextView fields of a ProductAttrForOrderListAdapter.ViewHolder from a row view
 * and clears them again through ButterKnife's Unbinder contract. The constructor needs a view that
 * holds all three ids. unbind may run once, because it leaves target null and a second call then
 * throws.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductAttrForOrderListAdapter$ViewHolder_ViewBinding<T extends ProductAttrForOrderListAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Holder whose fields were filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;
  
  public ProductAttrForOrderListAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent from the view or is of the wrong type. The
    // quoted description names the field in that error message.
    target.ipaAttributeName = Utils.findRequiredViewAsType(view, R.id.ipaAttributeName, "field 'ipaAttributeName'", TextView.class);
    target.ipaAttributePrice = Utils.findRequiredViewAsType(view, R.id.ipaAttributePrice, "field 'ipaAttributePrice'", TextView.class);
    target.ipaAttributeQty = Utils.findRequiredViewAsType(view, R.id.ipaAttributeQty, "field 'ipaAttributeQty'", TextView.class);
  }
  
  public void unbind()
  {
    ProductAttrForOrderListAdapter.ViewHolder holder = (ProductAttrForOrderListAdapter.ViewHolder)this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.ipaAttributeName = null;
    holder.ipaAttributePrice = null;
    holder.ipaAttributeQty = null;
    this.target = null;
  }
}
