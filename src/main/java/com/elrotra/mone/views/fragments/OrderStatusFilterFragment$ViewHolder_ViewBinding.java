/*
 * ButterKnife binding for the order status filter's view holder. The constructor finds the toolbar
 * and the recycler view in the source view and stores them on the holder; findRequiredViewAsType
 * fails if either id is missing or has another type. unbind nulls both fields and may run only
 * once.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderStatusFilterFragment$ViewHolder_ViewBinding<T extends OrderStatusFilterFragment.ViewHolder> implements Unbinder {
  protected T target;

  public OrderStatusFilterFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOrderFilterList = Utils.findRequiredViewAsType(source, R.id.rvOrderFilterList, "field 'mOrderFilterList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mOrderFilterList = null;

    this.target = null;
  }
}
