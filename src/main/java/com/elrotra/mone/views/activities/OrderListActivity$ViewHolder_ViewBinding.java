/*
 * Butter Knife view binding for the order list screen's ViewHolder: the constructor looks up each
 * required view in the given root by id, casts it to the field's type and stores it on the target,
 * and unbind clears those fields again. The target is kept only between construction and unbind,
 * so unbinding twice fails instead of silently doing nothing. Several fields are bound to ids
 * whose names differ from the field names (aolCheckout from checkoutLabel, mIvBranding from
 * ivBrand, mibtnOrder from ibtnOrder), so a layout change must keep those ids.
 */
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

public class OrderListActivity$ViewHolder_ViewBinding<T extends OrderListActivity.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  public OrderListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the inflated layout or has another view
    // type, Butter Knife fails with the quoted field description instead of leaving the field
    // null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aolProgressLayout = Utils.findRequiredViewAsType(source, R.id.aolProgressLayout, "field 'aolProgressLayout'", RelativeLayout.class);
    target.aolRvOrderList = Utils.findRequiredViewAsType(source, R.id.aolRvOrderList, "field 'aolRvOrderList'", RecyclerView.class);
    target.aolErrorView = Utils.findRequiredViewAsType(source, R.id.aolErrorView, "field 'aolErrorView'", ErrorView.class);
    target.aolTxtTotal = Utils.findRequiredViewAsType(source, R.id.aolTxtTotal, "field 'aolTxtTotal'", TextView.class);
    target.aolCheckout = Utils.findRequiredViewAsType(source, R.id.checkoutLabel, "field 'aolCheckout'", TextView.class);
    target.aolMain_content = Utils.findRequiredViewAsType(source, R.id.aolMain_content, "field 'aolMain_content'", CoordinatorLayout.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.mibtnOrder = Utils.findRequiredViewAsType(source, R.id.ibtnOrder, "field 'mibtnOrder'", ImageButton.class);
    target.aolEdCustomerNote = Utils.findRequiredViewAsType(source, R.id.aolEdCustomerNote, "field 'aolEdCustomerNote'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the null check and the clearing below all act on the same
    // instance.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.aolProgressLayout = null;
    target.aolRvOrderList = null;
    target.aolErrorView = null;
    target.aolTxtTotal = null;
    target.aolCheckout = null;
    target.aolMain_content = null;
    target.mIvBranding = null;
    target.mibtnOrder = null;
    target.aolEdCustomerNote = null;
    target.bottomLayout = null;

    this.target = null;
  }
}
