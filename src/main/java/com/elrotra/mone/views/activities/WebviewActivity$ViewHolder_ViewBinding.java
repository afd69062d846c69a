/*
 * Binds the web view holder's three fields to views in an inflated layout, and releases them.
 * Lookups fail at construction if an id is missing or has the wrong type. unbind nulls the fields
 * and the target, so a second unbind throws.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class WebviewActivity$ViewHolder_ViewBinding<T extends WebviewActivity.ViewHolder> implements Unbinder {
  protected T target;

  public WebviewActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.wvTermCondition = Utils.findRequiredViewAsType(source, R.id.wvTermCondition, "field 'wvTermCondition'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvTermCondition = null;
    target.toolbar = null;
    target.mIvBranding = null;

    this.target = null;
  }
}
