/*
 * Fills the seventeen view fields of a WishlistAdapter product holder from its inflated card and
 * clears them on unbind. ProductHolder's constructor reaches this through ButterKnife.bind.
 * onCreateViewHolder builds that holder from item_wishlist or item_catalog_product_list depending
 * on mode, so every ID looked up here must exist in both layouts with a compatible view class.
 * unbind nulls all seventeen fields and then the stored target, so calling it twice throws
 * IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class WishlistAdapter$ProductHolder_ViewBinding<T extends WishlistAdapter.ProductHolder> implements Unbinder {
    protected T target;

    public WishlistAdapter$ProductHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its ID is missing or the view found is not of the requested class,
        // and the quoted field name identifies which one.
        target.mtvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'mtvProductName'", TextView.class);
        target.plSKUName = Utils.findRequiredViewAsType(source, R.id.plSKUName, "field 'plSKUName'", TextView.class);
        target.mtvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
        target.mtvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
        // In mode 2 the adapter loads into mivProduct directly and resizes its layout params.
        target.mivProduct = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'mivProduct'", ImageView.class);
        target.mtvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
        target.mtvDiscountCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
        target.mtvDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
        target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
        // ivProductOutOfStockView is a RelativeLayout despite its name prefix; llStoreDetail is a
        // RelativeLayout in item_wishlist and a LinearLayout in item_catalog_product_list.
        target.llStoreDetail = Utils.findRequiredViewAsType(source, R.id.llStoreDetail, "field 'llStoreDetail'", ViewGroup.class);
        target.tvProductskuName = Utils.findRequiredViewAsType(source, R.id.tvProductskuName, "field 'tvProductskuName'", TextView.class);
        target.ivProductOutOfStockView = Utils.findRequiredViewAsType(source, R.id.ivProductOutOfStockView, "field 'ivProductOutOfStockView'", RelativeLayout.class);
        target.stockLabel = Utils.findRequiredViewAsType(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
        target.stockHeader = Utils.findRequiredViewAsType(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
        // card_view and llCartView are what bindStockState dims and overlays, and plyProductLike
        // is the heart the adapter makes visible and wires on every bind.
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
        target.plyProductLike = Utils.findRequiredViewAsType(source, R.id.plyProductLike, "field 'plyProductLike'", Button.class);
        target.llCartView = Utils.findRequiredViewAsType(source, R.id.llCartView, "field 'llCartView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mtvProductName = null;
        target.plSKUName = null;
        target.mtvProductOldAmount = null;
        target.mtvProductNewAmount = null;
        target.mivProduct = null;
        target.mtvDiscountValue = null;
        target.mtvDiscountCurrencySymbol = null;
        target.mtvDiscountPercentage = null;
        target.llDiscountView = null;
        target.llStoreDetail = null;
        target.tvProductskuName = null;
        target.ivProductOutOfStockView = null;
        target.stockLabel = null;
        target.stockHeader = null;
        target.card_view = null;
        target.plyProductLike = null;
        target.llCartView = null;

        // The target is dropped last, so a later unbind fails fast at the null check instead of
        // clearing fields again.
        this.target = null;
    }
}
