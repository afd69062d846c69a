/*
 * Binds a FooterViewHolder's mbtnOtherStores field to the Button with id btnLoadMore, throwing if
 * that view is missing or is not a Button, and unbind clears the field again.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class CatalogProductAdapter$FooterViewHolder_ViewBinding<T extends CatalogProductAdapter.FooterViewHolder> implements Unbinder {
    protected T target;

    public CatalogProductAdapter$FooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mbtnOtherStores = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnLoadMore, "field 'mbtnOtherStores'", Button.class);
    }

    public void unbind() {
        T target = this.target;
        if(target == null) {
            // Reached on a second unbind, since the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mbtnOtherStores = null;
            this.target = null;
        }
    }
}
