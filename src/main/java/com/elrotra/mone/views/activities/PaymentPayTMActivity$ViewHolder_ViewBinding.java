/*
 * Looks up the three views of PaymentPayTMActivity.ViewHolder by id under a root view when
 * constructed, failing if any is missing or is of another type, and unbind later sets those fields
 * and its own target reference to null.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class PaymentPayTMActivity$ViewHolder_ViewBinding<T extends PaymentPayTMActivity.ViewHolder> implements Unbinder {
  protected T target;

  public PaymentPayTMActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and returns, so repeated calls do nothing.
    if (target == null) {
      return;
    }
    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;
    this.target = null;
  }
}
