/*
 * ButterKnife Unbinder for the header row holder. The constructor looks up one TextView in the row
 * view and stores it on the holder, and unbind() clears that field and then the target.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class ProductListingAdapter$HeaderViewHolder_ViewBinding<T extends ProductListingAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  public ProductListingAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view is found by R.id.btnLoadMore even though the field is named mbtnOtherStores. The
    // quoted field text appears only in the exception thrown when the view is missing or is not a
    // TextView.
    target.mbtnOtherStores = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnLoadMore, "field 'mbtnOtherStores'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mbtnOtherStores = null;

    this.target = null;
  }
}
