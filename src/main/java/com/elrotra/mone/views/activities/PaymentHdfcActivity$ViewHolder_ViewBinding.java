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

    target.mCoordinatorLayout = butterknife.a.c.c(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = butterknife.a.c.c(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = butterknife.a.c.c(view, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }
}
