/*
 * Binds and releases the three view fields of PaymentPayPalActivity.ViewHolder. The constructor
 * looks up each view by id under the source view and assigns it with a type check. unbind clears
 * the same fields and drops the target.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class PaymentPayPalActivity$ViewHolder_ViewBinding<T extends PaymentPayPalActivity.ViewHolder> implements Unbinder {
  protected T target;

  public PaymentPayPalActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind returns here, because the first one set target to null.
    if (target == null) {
      return;
    }
    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;
    this.target = null;
  }
}
