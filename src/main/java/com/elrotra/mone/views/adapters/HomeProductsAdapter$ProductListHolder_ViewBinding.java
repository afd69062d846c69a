package com.elrotra.mone.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

/**
 * Uses the same ten ids and field names as the ProductGridHolder binding. An id renamed in a
 * layout must change in both bindings.
 */
public class HomeProductsAdapter$ProductListHolder_ViewBinding<T extends HomeProductsAdapter.ProductListHolder>
        implements Unbinder {
    protected T target;

    public HomeProductsAdapter$ProductListHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.ivProductImage = butterknife.a.c.c(view, R.id.ivProductImage, "field 'ivProductImage'",
                ImageView.class);
        target.mtvProductName = butterknife.a.c.c(view, R.id.tvProductName, "field 'mtvProductName'",
                TextView.class);
        target.mtvProductOldAmount = butterknife.a.c.c(view, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'",
                TextView.class);
        target.mtvProductNewAmount = butterknife.a.c.c(view, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'",
                TextView.class);
        target.mtvDiscountValue = butterknife.a.c.c(view, R.id.tvDiscountValue, "field 'mtvDiscountValue'",
                TextView.class);
        target.mtvDiscountCurrencySymbol = butterknife.a.c.c(view, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'",
                TextView.class);
        target.mtvDiscountPercentage = butterknife.a.c.c(view, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'",
                TextView.class);
        target.llDiscountView = butterknife.a.c.c(view, R.id.llDiscountView, "field 'llDiscountView'",
                LinearLayout.class);
        target.rlProductDetail = butterknife.a.c.c(view, R.id.rlProductDetail, "field 'rlProductDetail'",
                RelativeLayout.class);
        target.card_view = butterknife.a.c.c(view, R.id.card_view, "field 'card_view'",
                CardView.class);
    }


}
