/*
 * Binds the ViewHolder's ivPromoStore field to the ImageView with id ivStoreImage in a banner
 * page, throwing if that view is missing or has another type, and unbind clears it.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class CategoryBannersAdapter$ViewHolder_ViewBinding<T extends CategoryBannersAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CategoryBannersAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.ivPromoStore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivStoreImage, "field 'ivPromoStore'", ImageView.class);
    }

    public void unbind() {
        T target = this.target;
        if(target == null) {
            // A second unbind ends here because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivPromoStore = null;
            this.target = null;
        }
    }
}
