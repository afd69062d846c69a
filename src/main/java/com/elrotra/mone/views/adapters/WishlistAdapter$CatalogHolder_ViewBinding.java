/*
 * Binds the catalog-name text view of a WishlistAdapter catalog row from its inflated view and
 * nulls it on unbind. A second unbind throws IllegalStateException because the stored target is
 * already cleared.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class WishlistAdapter$CatalogHolder_ViewBinding<T extends WishlistAdapter.CatalogHolder> implements Unbinder {
    protected T target;

    public WishlistAdapter$CatalogHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iscCatalogName = Utils.findRequiredViewAsType(source, R.id.iscCatalogName, "field 'iscCatalogName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iscCatalogName = null;

        this.target = null;
    }
}
