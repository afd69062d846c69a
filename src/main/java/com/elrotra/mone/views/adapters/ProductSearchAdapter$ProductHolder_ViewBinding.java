/*
 * Resolves each of the nine view fields of a ProductSearchAdapter$ProductHolder from ids in the
 * row view, then nulls them again in unbind. The ids match those the SKU listing's product binding
 * uses for the same fields.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductSearchAdapter$ProductHolder_ViewBinding<T extends ProductSearchAdapter$ProductHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: a missing id, or a view of the wrong widget type, throws
     * IllegalStateException during binding, so the layout and this list must change together.
     */
    public ProductSearchAdapter$ProductHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mtvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'mtvProductName'", TextView.class);
        target.mtvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
        target.mtvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
        target.mivProduct = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'mivProduct'", ImageView.class);
        target.mtvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
        target.mtvDiscountCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
        target.mtvDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
        target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
        // llStoreDetail must be a RelativeLayout despite its ll prefix; a LinearLayout at that id
        // would fail the type check.
        target.llStoreDetail = Utils.findRequiredViewAsType(source, R.id.llStoreDetail, "field 'llStoreDetail'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mtvProductName = null;
        target.mtvProductOldAmount = null;
        target.mtvProductNewAmount = null;
        target.mivProduct = null;
        target.mtvDiscountValue = null;
        target.mtvDiscountCurrencySymbol = null;
        target.mtvDiscountPercentage = null;
        target.llDiscountView = null;
        target.llStoreDetail = null;

        this.target = null;
    }
}
