/*
 * ButterKnife binding for a product attribute page's view holder. The constructor finds the
 * attribute recycler view, the min/max label and the error view in the source view and stores them
 * on the holder; findRequiredViewAsType fails if an id is missing or has another type. unbind
 * nulls all three fields and may run only once.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.ErrorView;

public class ProductAttributeMultiSelectionFragment$ProductAttributeViewHolder_ViewBinding<T extends ProductAttributeMultiSelectionFragment.ProductAttributeViewHolder> implements Unbinder {
  protected T target;

  public ProductAttributeMultiSelectionFragment$ProductAttributeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rvProGroupAttr = Utils.findRequiredViewAsType(source, R.id.ipaRvProductAttributes, "field 'rvProGroupAttr'", RecyclerView.class);
    target.tvProductGroupMinMax = Utils.findRequiredViewAsType(source, R.id.ipaTvMinMax, "field 'tvProductGroupMinMax'", CustomTextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.ipaErrorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvProGroupAttr = null;
    target.tvProductGroupMinMax = null;
    target.errorView = null;

    this.target = null;
  }
}
