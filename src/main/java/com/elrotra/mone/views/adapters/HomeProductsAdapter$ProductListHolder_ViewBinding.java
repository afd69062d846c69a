/*
 * Finds the same ten product-row views as the grid binding, by the same ids, and stores them on a
 * HomeProductsAdapter.ProductListHolder. Any view passed in must contain every one of those ids
 * with the view types given here. unbind nulls all ten fields, so the holder stops referencing the
 * row's views, and a second call is refused.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class HomeProductsAdapter$ProductListHolder_ViewBinding<T extends HomeProductsAdapter.ProductListHolder>
        implements Unbinder {
    protected T target;

    public HomeProductsAdapter$ProductListHolder_ViewBinding(T target, View view) {
        this.target = target;
        // If a view is absent or has another class, the lookup throws IllegalStateException whose
        // message carries the quoted field label.
        target.ivProductImage = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ivProductImage, "field 'ivProductImage'",
                ImageView.class);
        // The name, price and discount text fields drop their mtv prefix in the ids, so
        // tvProductName fills mtvProductName.
        target.mtvProductName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvProductName, "field 'mtvProductName'",
                TextView.class);
        target.mtvProductOldAmount = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'",
                TextView.class);
        target.mtvProductNewAmount = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'",
                TextView.class);
        target.mtvDiscountValue = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvDiscountValue, "field 'mtvDiscountValue'",
                TextView.class);
        target.mtvDiscountCurrencySymbol = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'",
                TextView.class);
        target.mtvDiscountPercentage = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'",
                TextView.class);
        target.llDiscountView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llDiscountView, "field 'llDiscountView'",
                LinearLayout.class);
        target.rlProductDetail = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rlProductDetail, "field 'rlProductDetail'",
                RelativeLayout.class);
        // The card is looked up last, in the same order the fields are cleared below.
        target.card_view = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.card_view, "field 'card_view'",
                CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the "still bound" flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivProductImage = null;
        target.mtvProductName = null;
        target.mtvProductOldAmount = null;
        target.mtvProductNewAmount = null;
        target.mtvDiscountValue = null;
        target.mtvDiscountCurrencySymbol = null;
        target.mtvDiscountPercentage = null;
        target.llDiscountView = null;
        target.rlProductDetail = null;
        target.card_view = null;

        // Setting target to null both drops the holder reference and arms the check above against
        // repeat calls.
        this.target = null;
    }
}
