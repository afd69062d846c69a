/*
 * Binds a ProductSortingAdapter.ProductSortHolder's rbOrderCancel field to the rbFilterOption
 * radio button, and clears it again in unbind.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductSortingAdapter$ProductSortHolder_ViewBinding<T extends ProductSortingAdapter.ProductSortHolder> implements Unbinder {
    protected T target;

    public ProductSortingAdapter$ProductSortHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The holder's constructor attaches its click listener right after this assignment, so the
        // radio button must exist in the layout.
        target.rbOrderCancel = Utils.findRequiredViewAsType(source, R.id.rbFilterOption, "field 'rbOrderCancel'", RadioButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbOrderCancel = null;

        this.target = null;
    }
}
