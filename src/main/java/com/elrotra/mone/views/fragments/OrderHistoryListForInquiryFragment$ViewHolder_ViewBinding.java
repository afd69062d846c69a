/*
 * Fills the five view fields of the inquiry list's ViewHolder from an inflated layout and empties
 * them again on unbind. The constructor looks up each id and checks the view's class, so the
 * layout must hold all five ids with matching types. unbind nulls the fields and then its own
 * holder reference, so a second call returns at once.
 */
package com.elrotra.mone.views.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class OrderHistoryListForInquiryFragment$ViewHolder_ViewBinding<T extends OrderHistoryListForInquiryFragment.ViewHolder> implements Unbinder {
  protected T holder;

  public OrderHistoryListForInquiryFragment$ViewHolder_ViewBinding(T holder, View view) {
    this.holder = holder;

    holder.rvOrderHistory = Utils.findRequiredViewAsType(view, R.id.rvOrderHistory, "field 'rvOrderHistory'", RecyclerView.class);
    holder.swipeContainerOrderHistory = Utils.findRequiredViewAsType(view, R.id.swipeContainerOrderHistory, "field 'swipeContainerOrderHistory'", SwipeRefreshLayout.class);
    // The id here is mErrorViewOrderHistory while the field is mErrorView; the quoted field name
    // is only used to describe the field if the lookup fails.
    holder.mErrorView = Utils.findRequiredViewAsType(view, R.id.mErrorViewOrderHistory, "field 'mErrorView'", ErrorView.class);
    holder.progressLayout = Utils.findRequiredViewAsType(view, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    holder.fooDetailLayout = Utils.findRequiredViewAsType(view, R.id.fooDetailLayout, "field 'fooDetailLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T holder = this.holder;
    if (holder == null) {
      return;
    }
    holder.rvOrderHistory = null;
    holder.swipeContainerOrderHistory = null;
    holder.mErrorView = null;
    holder.progressLayout = null;
    holder.fooDetailLayout = null;
    this.holder = null;
  }
}
