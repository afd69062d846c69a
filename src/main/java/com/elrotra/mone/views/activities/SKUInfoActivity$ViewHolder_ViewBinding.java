/*
 * Generated-style ButterKnife binding for SKUInfoActivity.ViewHolder. Its constructor looks up
 * seventeen views by id in the source view, each cast to its declared type, and assigns them to
 * the holder's fields in one pass. ButterKnife.bind on the holder builds this class from its name,
 * which is the holder's binary name followed by _ViewBinding. unbind only forgets the holder. The
 * layout must already be inflated when the binding is built, because every lookup is required.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CirclePageIndicator;

public class SKUInfoActivity$ViewHolder_ViewBinding<T extends SKUInfoActivity.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Assigns the views in the order they appear in the holder. Any single missing or mistyped
     * view stops construction with an IllegalStateException that names the field in its
     * description string.
     */
    public SKUInfoActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The pager and the circle indicator are later joined by SKUInfoActivity.setupImagePager,
        // so both ids must exist even when no images are shown.
        target.apiVpProductImages = Utils.findRequiredViewAsType(source, R.id.apiVpProductImages, "field 'apiVpProductImages'", ViewPager.class);
        target.apiCpiProductImages = Utils.findRequiredViewAsType(source, R.id.apiCpiProductImages, "field 'apiCpiProductImages'", CirclePageIndicator.class);
        // The product description is a WebView, which lets the activity load HTML into it despite
        // the TextView-style field name.
        target.apiTvProductDesc = Utils.findRequiredViewAsType(source, R.id.apiTvProductDesc, "field 'apiTvProductDesc'", WebView.class);
        target.apiCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.apiCollapsingToolbar, "field 'apiCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.apiAppBar = Utils.findRequiredViewAsType(source, R.id.apiAppBar, "field 'apiAppBar'", AppBarLayout.class);
        target.apiCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.apiCoordinatorLayout, "field 'apiCoordinatorLayout'", CoordinatorLayout.class);
        target.mainCatalogLayout = Utils.findRequiredViewAsType(source, R.id.mainCatalogLayout, "field 'mainCatalogLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.productImageList = Utils.findRequiredViewAsType(source, R.id.productImageList, "field 'productImageList'", RelativeLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
        // The field txtSKUName is read from the skuname id. The text in quotes is only for error
        // messages.
        target.txtSKUName = Utils.findRequiredViewAsType(source, R.id.skuname, "field 'txtSKUName'", TextView.class);
        // These four price fields, plus llDiscountView, are the ones whose visibility the activity
        // switches based on the SKU price.
        target.mtvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
        target.mtvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
        target.mtvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
        target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
        target.mtvDiscountCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
        target.mtvDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
    }

    @Override
    public void unbind() {
        // The views stay assigned on the holder; only this binding's reference is dropped.
        this.target = null;
    }
}
