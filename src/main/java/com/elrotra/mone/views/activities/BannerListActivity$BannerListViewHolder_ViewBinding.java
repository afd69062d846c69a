/*
 * Copies view references from an inflated layout into the fields of a BannerListViewHolder, and
 * later clears them. The constructor finds each field's view by its resource id under the source
 * view and casts it to the field's type. unbind then sets those same fields to null and drops the
 * target, so it works once per binding.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CirclePageIndicator;
import com.elrotra.mone.views.widgets.ErrorView;

public class BannerListActivity$BannerListViewHolder_ViewBinding<T extends BannerListActivity.BannerListViewHolder>
        implements Unbinder {
    /**
     * The holder being bound. It is null once unbind has run, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Every lookup is required: Utils.findRequiredViewAsType throws if the id is missing under
     * source or the view is not of the requested class, and the quoted field name appears in the
     * message. Field names and ids differ in two places: amoiErrorView is bound from evCatalogs
     * and mAVLoadingIndicatorView from avi.
     */
    public BannerListActivity$BannerListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.amoiRVOrderList = Utils.findRequiredViewAsType(source, R.id.amoiRVOrderList, "field 'amoiRVOrderList'", RecyclerView.class);
        target.vppromotedStore = Utils.findRequiredViewAsType(source, R.id.vppromotedStore, "field 'vppromotedStore'", ViewPager.class);
        target.cpiPromotedStores = Utils.findRequiredViewAsType(source, R.id.cpiPromotedStores, "field 'cpiPromotedStores'", CirclePageIndicator.class);
        target.relBanner = Utils.findRequiredViewAsType(source, R.id.rel_banner, "field 'relBanner'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.abcCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.abcCoordinatorLayout, "field 'abcCoordinatorLayout'", CoordinatorLayout.class);
        target.amoiErrorView = Utils.findRequiredViewAsType(source, R.id.evCatalogs, "field 'amoiErrorView'", ErrorView.class);
        target.mainCatalogLayout = Utils.findRequiredViewAsType(source, R.id.mainCatalogLayout, "field 'mainCatalogLayout'", FrameLayout.class);
        target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", FrameLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.abLLCatLIst = Utils.findRequiredViewAsType(source, R.id.abLLCatLIst, "field 'abLLCatLIst'", LinearLayout.class);
        target.ablTxtGotoCategory = Utils.findRequiredViewAsType(source, R.id.ablTxtGotoCategory, "field 'ablTxtGotoCategory'", TextView.class);
        target.mAVLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.avi, "field 'mAVLoadingIndicatorView'", ProgressBar.class);
    }

    /**
     * Clears the same fields the constructor set, so the holder no longer refers to the views. The
     * target is read into a local first, so the null check and the clearing use one reference.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.amoiRVOrderList = null;
        target.vppromotedStore = null;
        target.cpiPromotedStores = null;
        target.relBanner = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appBar = null;
        target.abcCoordinatorLayout = null;
        target.amoiErrorView = null;
        target.mainCatalogLayout = null;
        target.leftDrawer = null;
        target.drawerLayout = null;
        target.abLLCatLIst = null;
        target.ablTxtGotoCategory = null;
        target.mAVLoadingIndicatorView = null;

        // With the target gone, any further unbind call throws IllegalStateException.
        this.target = null;
    }
}
