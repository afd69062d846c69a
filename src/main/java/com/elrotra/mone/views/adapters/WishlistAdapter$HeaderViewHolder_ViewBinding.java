/*
 * Binds a WishlistAdapter header holder's mbtnOtherStores from the btnLoadMore ID, which must be a
 * TextView in the inflated row. unbind clears it, and a repeated unbind throws
 * IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class WishlistAdapter$HeaderViewHolder_ViewBinding<T extends WishlistAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    public WishlistAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mbtnOtherStores = Utils.findRequiredViewAsType(source, R.id.btnLoadMore, "field 'mbtnOtherStores'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mbtnOtherStores = null;

        this.target = null;
    }
}
