/*
 * Wires the catalog product view holder to its layout. The constructor finds the product
 * RecyclerView and the ErrorView by id in the given root view, fails if either is missing or of
 * the wrong type, and stores them in the target's fields. unbind clears those fields and the
 * target reference, so it works once and a second call throws.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class CatalogProductListFragment$CatalogProductViewHolder_ViewBinding<T extends CatalogProductListFragment.CatalogProductViewHolder> implements Unbinder {
    protected T target;

    public CatalogProductListFragment$CatalogProductViewHolder_ViewBinding(final T target, View view) {
        this.target = target;
        target.mrvProductList = Utils.findRequiredViewAsType(view, R.id.rvCatalogList, "field 'mrvProductList'", RecyclerView.class);
        target.mErrorView = Utils.findRequiredViewAsType(view, R.id.evCatalog, "field 'mErrorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mrvProductList = null;
            target.mErrorView = null;
            this.target = null;
        }
    }
}
