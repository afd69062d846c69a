/*
 * Fills the name, price and quantity TextViews of a ProductGroupAttrAdapter.ViewHolder from a row
 * view and sets them to null on unbind. The row must contain all three ids. After one unbind,
 * target is null and any further unbind call throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductGroupAttrAdapter$ViewHolder_ViewBinding<T extends ProductGroupAttrAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Holder whose fields were filled. unbind clears it, which is how a repeated unbind is detected.
   */
  protected T target;
  
  public ProductGroupAttrAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // Throws if the id is missing or the view is not a TextView. The quoted text names the field
    // in the error message.
    target.ipaAttributeName = Utils.findRequiredViewAsType(view, R.id.ipaAttributeName, "field 'ipaAttributeName'", TextView.class);
    target.ipaAttributePrice = Utils.findRequiredViewAsType(view, R.id.ipaAttributePrice, "field 'ipaAttributePrice'", TextView.class);
    target.ipaAttributeQty = Utils.findRequiredViewAsType(view, R.id.ipaAttributeQty, "field 'ipaAttributeQty'", TextView.class);
  }
  
  public void unbind()
  {
    ProductGroupAttrAdapter.ViewHolder holder = (ProductGroupAttrAdapter.ViewHolder)this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.ipaAttributeName = null;
    holder.ipaAttributePrice = null;
    holder.ipaAttributeQty = null;
    this.target = null;
  }
}
