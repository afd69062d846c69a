/*
 * ButterKnife Unbinder for the catalog row holder. ButterKnife.bind(holder, view) reaches it by
 * its class name. It stores the one catalog-name TextView on the holder, and unbind() clears that
 * field and the target.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class ProductListingAdapter$CatalogHolder_ViewBinding<T extends ProductListingAdapter.CatalogHolder> implements Unbinder {
  protected T target;

  public ProductListingAdapter$CatalogHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iscCatalogName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iscCatalogName, "field 'iscCatalogName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iscCatalogName = null;

    this.target = null;
  }
}
