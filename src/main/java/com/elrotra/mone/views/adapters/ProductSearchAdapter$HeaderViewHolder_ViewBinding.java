/*
 * Fills a ProductSearchAdapter$HeaderViewHolder's mbtnOtherStores field with the btnLoadMore text
 * view, and clears it again in unbind.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductSearchAdapter$HeaderViewHolder_ViewBinding<T extends ProductSearchAdapter$HeaderViewHolder> implements Unbinder {
    protected T target;

    public ProductSearchAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mbtnOtherStores = Utils.findRequiredViewAsType(source, R.id.btnLoadMore, "field 'mbtnOtherStores'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since the first call set target to null after clearing the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mbtnOtherStores = null;

        this.target = null;
    }
}
