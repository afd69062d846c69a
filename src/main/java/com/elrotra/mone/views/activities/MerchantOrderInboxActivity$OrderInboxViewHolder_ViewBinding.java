/*
 * Fills the view fields of a MerchantOrderInboxActivity.OrderInboxViewHolder from a layout and
 * later clears them again. The constructor looks up each view by id under the given source view
 * and stores it on the target. unbind() nulls those same fields and then drops the target, so it
 * works once per binding.
 */
package com.elrotra.mone.views.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

public class MerchantOrderInboxActivity$OrderInboxViewHolder_ViewBinding<T extends MerchantOrderInboxActivity.OrderInboxViewHolder> implements Unbinder {
   protected T target;

   public MerchantOrderInboxActivity$OrderInboxViewHolder_ViewBinding(T target, View source) {
      this.target = target;

      // Utils.findRequiredViewAsType throws an IllegalStateException that quotes the field
      // description when the id is absent or the view has the wrong type, so a layout change
      // surfaces here at bind time.
      target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
      target.mflRightDrawerView = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'mflRightDrawerView'", FrameLayout.class);
      target.mrvProductList = Utils.findRequiredViewAsType(source, R.id.amoiRVOrderList, "field 'mrvProductList'", RecyclerViewEmptySupport.class);
      target.mErrorView = Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'mErrorView'", ErrorView.class);
      // progressLayout is a plain View, so it is fetched without a type cast.
      target.progressLayout = Utils.findRequiredView(source, R.id.amoiProgressLayout, "field 'progressLayout'");
      target.totalAmount = Utils.findRequiredViewAsType(source, R.id.fmoiTodayAmount, "field 'totalAmount'", TextView.class);
      target.totalOrder = Utils.findRequiredViewAsType(source, R.id.fmoiTodayOrder, "field 'totalOrder'", TextView.class);
      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.headerOrderInbox = Utils.findRequiredViewAsType(source, R.id.headerOrderInbox, "field 'headerOrderInbox'", FrameLayout.class);
      target.swipeContainerOrderInbox = Utils.findRequiredViewAsType(source, R.id.swipeContainerOrderInbox, "field 'swipeContainerOrderInbox'", SwipeRefreshLayout.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDrawerLayout = null;
      target.mflRightDrawerView = null;
      target.mrvProductList = null;
      target.mErrorView = null;
      target.progressLayout = null;
      target.totalAmount = null;
      target.totalOrder = null;
      target.mToolbar = null;
      target.headerOrderInbox = null;
      target.swipeContainerOrderInbox = null;

      this.target = null;
   }
}
