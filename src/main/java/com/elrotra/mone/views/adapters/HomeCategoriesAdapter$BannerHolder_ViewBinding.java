/*
 * Looks up the banner image, catalog container and category-name text inside a category row and
 * stores them on a HomeCategoriesAdapter.BannerHolder. The constructor does every lookup at once,
 * and unbind later clears those references and may run only once.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class HomeCategoriesAdapter$BannerHolder_ViewBinding<T extends HomeCategoriesAdapter.BannerHolder>
        implements Unbinder {
    protected T target;

    public HomeCategoriesAdapter$BannerHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Each lookup throws IllegalStateException, quoting the field label, if the id is absent
        // from the row or the view found has another type.
        target.ibBanner = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ibBanner, "field 'ibBanner'", ImageView.class);
        target.llCatelog = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llCatelog, "field 'llCatelog'",
                LinearLayout.class);
        target.ibTxtCategoryName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ibTxtCategoryName, "field 'ibTxtCategoryName'",
                TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibBanner = null;
        target.llCatelog = null;
        target.ibTxtCategoryName = null;

        this.target = null;
    }
}
