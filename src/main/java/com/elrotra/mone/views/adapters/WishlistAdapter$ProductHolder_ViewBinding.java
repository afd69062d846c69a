package com.elrotra.mone.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

/**
 * Field names and ids differ. The mtv/miv fields map to tv/iv ids, for example mtvProductName from
 * tvProductName and mivProduct from ivProductImage. Renaming a field needs no change here, but
 * renaming an id does.
 */
public class WishlistAdapter$ProductHolder_ViewBinding<T extends WishlistAdapter.ProductHolder> implements Unbinder {
    protected T target;

    public WishlistAdapter$ProductHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mtvProductName = Utils.c(source, R.id.tvProductName, "field 'mtvProductName'", TextView.class);
        target.plSKUName = Utils.c(source, R.id.plSKUName, "field 'plSKUName'", TextView.class);
        target.mtvProductOldAmount = Utils.c(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
        target.mtvProductNewAmount = Utils.c(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
        target.mivProduct = Utils.c(source, R.id.ivProductImage, "field 'mivProduct'", ImageView.class);
        target.mtvDiscountValue = Utils.c(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
        target.mtvDiscountCurrencySymbol = Utils.c(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
        target.mtvDiscountPercentage = Utils.c(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
        target.llDiscountView = Utils.c(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
        // llStoreDetail and ivProductOutOfStockView are RelativeLayouts despite their name
        // prefixes. Their cast types must match the layouts.
        target.llStoreDetail = Utils.c(source, R.id.llStoreDetail, "field 'llStoreDetail'", RelativeLayout.class);
        target.tvProductskuName = Utils.c(source, R.id.tvProductskuName, "field 'tvProductskuName'", TextView.class);
        target.ivProductOutOfStockView = Utils.c(source, R.id.ivProductOutOfStockView, "field 'ivProductOutOfStockView'", RelativeLayout.class);
        target.stockLabel = Utils.c(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
        target.stockHeader = Utils.c(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
        // card_view is the CardView whose alpha the adapter lowers for out-of-stock rows.
        target.card_view = Utils.c(source, R.id.card_view, "field 'card_view'", CardView.class);
        target.plyProductLike = Utils.c(source, R.id.plyProductLike, "field 'plyProductLike'", Button.class);
        target.llCartView = Utils.c(source, R.id.llCartView, "field 'llCartView'", LinearLayout.class);
    }
}
