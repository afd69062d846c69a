/*
 * Fills a ProductSearchAdapter$CatalogHolder's iscCatalogName field from the row view's matching
 * id, and clears it again in unbind.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductSearchAdapter$CatalogHolder_ViewBinding<T extends ProductSearchAdapter$CatalogHolder> implements Unbinder {
    protected T target;

    public ProductSearchAdapter$CatalogHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iscCatalogName = Utils.findRequiredViewAsType(source, R.id.iscCatalogName, "field 'iscCatalogName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A binding can be released once; a second unbind finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iscCatalogName = null;

        this.target = null;
    }
}
