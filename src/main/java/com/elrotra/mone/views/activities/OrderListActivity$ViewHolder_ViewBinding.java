package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * Assigns each view field of a ViewHolder from the given source view by resource id. Field names
 * and ids do not always match.
 */
public class OrderListActivity$ViewHolder_ViewBinding<T extends OrderListActivity.ViewHolder> implements Unbinder {
  protected T target;

  public OrderListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aolProgressLayout = Utils.c(source, R.id.aolProgressLayout, "field 'aolProgressLayout'", RelativeLayout.class);
    target.aolRvOrderList = Utils.c(source, R.id.aolRvOrderList, "field 'aolRvOrderList'", RecyclerView.class);
    target.aolErrorView = Utils.c(source, R.id.aolErrorView, "field 'aolErrorView'", ErrorView.class);
    target.aolTxtTotal = Utils.c(source, R.id.aolTxtTotal, "field 'aolTxtTotal'", TextView.class);
    // aolCheckout is bound to checkoutLabel, not an id of its own name.
    target.aolCheckout = Utils.c(source, R.id.checkoutLabel, "field 'aolCheckout'", TextView.class);
    target.aolMain_content = Utils.c(source, R.id.aolMain_content, "field 'aolMain_content'", CoordinatorLayout.class);
    // mIvBranding is bound to ivBrand.
    target.mIvBranding = Utils.c(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.mibtnOrder = Utils.c(source, R.id.ibtnOrder, "field 'mibtnOrder'", ImageButton.class);
    target.aolEdCustomerNote = Utils.c(source, R.id.aolEdCustomerNote, "field 'aolEdCustomerNote'", EditText.class);
    target.bottomLayout = Utils.c(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }
}
