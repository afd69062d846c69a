/*
 * Binds the views of ProductCatagoryActivity.ProductCatagoryViewHolder. ButterKnife.bind finds
 * this class from the holder's name, and the constructor looks up each id under the given root
 * view and stores it in the holder field of the same name. unbind reverses this by clearing those
 * same fields, and may run only once per instance.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

// Generated code from Butter Knife. Do not modify!
public class ProductCatagoryActivity$ProductCatagoryViewHolder_ViewBinding<T extends ProductCatagoryActivity.ProductCatagoryViewHolder>
  implements Unbinder {
  /**
   * Holder whose fields were filled by the constructor; unbind sets it to null so that a second
   * call can be detected.
   */
  protected T target;

  public ProductCatagoryActivity$ProductCatagoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. A layout that drops one of these ids therefore fails when the holder
    // is created rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerViewEmptySupport.class);
    target.moreProgress = Utils.findRequiredViewAsType(source, R.id.more_progress, "field 'moreProgress'", ProgressBar.class);
    target.amoiLLOrderList = Utils.findRequiredViewAsType(source, R.id.amoiLLOrderList, "field 'amoiLLOrderList'", LinearLayout.class);
    target.amoiErrorView = Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'amoiErrorView'", ErrorView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", RelativeLayout.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'ivBrand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the holder's references to the view tree, so the views can
    // be freed once nothing else holds them.
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.recyclerview = null;
    target.moreProgress = null;
    target.amoiLLOrderList = null;
    target.amoiErrorView = null;
    target.coordinatorLayout = null;
    target.drawerLayout = null;
    target.ivBrand = null;
  }
}
