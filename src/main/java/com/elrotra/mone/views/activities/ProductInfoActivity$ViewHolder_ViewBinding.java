/*
 * Binds ProductInfoActivity.ViewHolder. The constructor finds the image pager and its indicator,
 * the description WebView, the toolbar parts and the layout containers under the given root, and
 * stores each in the holder field of the same name. unbind sets those same fields back to null;
 * ButterKnife.bind locates this class from the holder's name, and unbind may run only once per
 * instance.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CirclePageIndicator;

// Generated code from Butter Knife. Do not modify!
public class ProductInfoActivity$ViewHolder_ViewBinding<T extends ProductInfoActivity.ViewHolder>
  implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null so that a repeated call is caught.
   */
  protected T target;

  public ProductInfoActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist with the stated type or the lookup throws with the field name.
    // productImages, originalImages and pagerAdapter are not views and are left to the activity.
    target.apiVpProductImages = Utils.findRequiredViewAsType(source, R.id.apiVpProductImages, "field 'apiVpProductImages'", ViewPager.class);
    target.apiCpiProductImages = Utils.findRequiredViewAsType(source, R.id.apiCpiProductImages, "field 'apiCpiProductImages'", CirclePageIndicator.class);
    target.apiTvProductDesc = Utils.findRequiredViewAsType(source, R.id.apiTvProductDesc, "field 'apiTvProductDesc'", WebView.class);
    target.apiCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.apiCollapsingToolbar, "field 'apiCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.apiAppBar = Utils.findRequiredViewAsType(source, R.id.apiAppBar, "field 'apiAppBar'", AppBarLayout.class);
    target.apiCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.apiCoordinatorLayout, "field 'apiCoordinatorLayout'", CoordinatorLayout.class);
    target.mainCatalogLayout = Utils.findRequiredViewAsType(source, R.id.mainCatalogLayout, "field 'mainCatalogLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.productImageList = Utils.findRequiredViewAsType(source, R.id.productImageList, "field 'productImageList'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the holder's image lists and pager adapter keep their values.
    target.apiVpProductImages = null;
    target.apiCpiProductImages = null;
    target.apiTvProductDesc = null;
    target.apiCollapsingToolbar = null;
    target.apiAppBar = null;
    target.apiCoordinatorLayout = null;
    target.mainCatalogLayout = null;
    target.toolbar = null;
    target.productImageList = null;
    target.header = null;
  }
}
