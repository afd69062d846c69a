/*
 * Binds the order history screen's view holder to the views in its layout and releases them again.
 * The constructor looks up each required view by id and stores it in the matching holder field.
 * unbind clears those fields and drops the holder reference.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class OrderHistoryActivity$ViewHolder_ViewBinding<T extends OrderHistoryActivity.ViewHolder> implements Unbinder {
  protected T target;

  public OrderHistoryActivity$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup fails at once when the id is absent or the view has another type, and the
    // message names the field. No holder is left half bound.
    target.mCoordinatorLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.mVpOrderHistoryPager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.vp_order_history_pager, "field 'mVpOrderHistoryPager'", ViewPager.class);
    target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and returns, so repeated calls are harmless.
    if (target == null) {
      return;
    }

    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;
    target.mVpOrderHistoryPager = null;
    target.tabLayout = null;

    // The holder reference is dropped last, after its fields are cleared, so this binding holds no
    // views.
    this.target = null;
  }
}
