/*
 * Looks up the nine views a catalog product row needs and stores them in the given ProductHolder's
 * fields, and unbind nulls each of them and then the target. Every lookup uses
 * findRequiredViewAsType. Both the list and the grid row layouts must therefore contain all nine
 * ids with these view types, or construction throws.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class CatalogProductAdapter$ProductHolder_ViewBinding<T extends CatalogProductAdapter.ProductHolder> implements Unbinder {
    protected T target;

    public CatalogProductAdapter$ProductHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The third argument only describes the field in the exception message when a lookup
        // fails.
        target.mtvProductName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'mtvProductName'", TextView.class);
        target.mtvProductOldAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
        target.mtvProductNewAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
        target.mivProduct = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'mivProduct'", ImageView.class);
        target.mtvDiscountValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
        target.mtvDiscountCurrencySymbol = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
        target.mtvDiscountPercentage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
        // These two LinearLayouts are the discount block and the store detail section that
        // CatalogProductAdapter shows, hides or tags per row.
        target.llDiscountView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
        target.llStoreDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llStoreDetail, "field 'llStoreDetail'", LinearLayout.class);
    }

    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mtvProductName = null;
            target.mtvProductOldAmount = null;
            target.mtvProductNewAmount = null;
            target.mivProduct = null;
            target.mtvDiscountValue = null;
            target.mtvDiscountCurrencySymbol = null;
            target.mtvDiscountPercentage = null;
            target.llDiscountView = null;
            target.llStoreDetail = null;
            // Dropping target last leaves this binding spent, and any further unbind call throws.
            this.target = null;
        }
    }
}
