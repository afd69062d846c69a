/*
 * Binds the three view fields of the activity's view holder to views found by id under a given
 * root view, and clears them on unbind. Construction fails if any of the three views is missing or
 * has another type.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class PaymentHdfcActivity$ViewHolder_ViewBinding<T extends PaymentHdfcActivity.ViewHolder> implements Unbinder {
  protected T target;

  public PaymentHdfcActivity$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.mCoordinatorLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;

    // Clearing target marks this binding as used up, so a second unbind hits the null check above
    // and throws instead of clearing fields twice.
    this.target = null;
  }
}
