/*
 * Connects the two text fields of a DashboardTopSaleListAdapter row holder to the views of one
 * row, and detaches them again. The constructor looks up each view by id and fails if one is
 * missing or has another type.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class DashboardTopSaleListAdapter$ViewHolder_ViewBinding<T extends DashboardTopSaleListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DashboardTopSaleListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ipaAttributeName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ipaAttributeName, "field 'ipaAttributeName'", TextView.class);
    target.ipaAttributePrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ipaAttributePrice, "field 'ipaAttributePrice'", TextView.class);
  }


  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipaAttributeName = null;
    target.ipaAttributePrice = null;
  }
}
