/*
 * Finds the ImageView with id ivStoreImage in a banner page and stores it as ivPromoStore on a
 * HomescreenCategoryBannersAdapter.ViewHolder, throwing IllegalStateException if it is missing or
 * has another type. unbind clears it, and a second call throws.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class HomescreenCategoryBannersAdapter$ViewHolder_ViewBinding<T extends HomescreenCategoryBannersAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public HomescreenCategoryBannersAdapter$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.ivPromoStore = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ivStoreImage, "field 'ivPromoStore'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPromoStore = null;

        this.target = null;
    }
}
