/*
 * Binds a BannerHolder's three fields to the row's views: the ImageView ibBanner, the TextView
 * with id ibTxtCategoryName as ibCategoryName, and the LinearLayout llCatelog. Each lookup throws
 * if its id is absent or has the wrong type, and unbind nulls every field before dropping the
 * target.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class CategoryAdapter$BannerHolder_ViewBinding<T extends CategoryAdapter.BannerHolder> implements Unbinder {
    protected T target;

    public CategoryAdapter$BannerHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.ibBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ibBanner, "field 'ibBanner'", ImageView.class);
        target.ibCategoryName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ibTxtCategoryName, "field 'ibCategoryName'", TextView.class);
        target.llCatelog = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llCatelog, "field 'llCatelog'", LinearLayout.class);
    }

    public void unbind() {
        T target = this.target;
        // Only a repeated unbind finds target already null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ibBanner = null;
            target.ibCategoryName = null;
            target.llCatelog = null;
            this.target = null;
        }
    }
}
