/*
 * Fills a product row holder's name, quantity, SKU and price text fields from its item view, and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor creates it, so the fields are
 * set before any bindProduct call.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class CategoryProductAdapter$ProductViewHolder_ViewBinding<T extends CategoryProductAdapter.ProductViewHolder> implements Unbinder {
  protected T target;

  public CategoryProductAdapter$ProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productQty = Utils.findRequiredViewAsType(source, R.id.product_btn_qty, "field 'productQty'", TextView.class);
    target.productSKU = Utils.findRequiredViewAsType(source, R.id.product_sku, "field 'productSKU'", TextView.class);
    target.productMRP = Utils.findRequiredViewAsType(source, R.id.product_mrp, "field 'productMRP'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.productQty = null;
    target.productSKU = null;
    target.productMRP = null;
  }
}
