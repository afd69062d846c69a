/*
 * Connects the eight view fields of a SearchProductActivity.SearchProductViewHolder to views in a
 * layout, and clears them again. The constructor looks up each view by id under the given source
 * View, casts it to the field's type and assigns it. unbind() sets every bound field and the
 * target reference back to null, so the holder no longer keeps those views reachable.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * The type parameter lets the binding work for SearchProductViewHolder or any subclass, and it
 * types the target field.
 */
public class SearchProductActivity$SearchProductViewHolder_ViewBinding<T extends SearchProductActivity.SearchProductViewHolder> implements Unbinder {
    /**
     * Holds the holder being bound. unbind() sets it to null, and its null check then turns every
     * later unbind() call into a no-op.
     */
    protected T target;

    /**
     * Each lookup is made under source, the root view given by the caller. The quoted field
     * description is passed along so that the library's error can name the field whose view was
     * not found or had the wrong type.
     */
    public SearchProductActivity$SearchProductViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mrvSearchProducts = Utils.findRequiredViewAsType(source, R.id.rvSearchProducts, "field 'mrvSearchProducts'", RecyclerView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mProgressbarToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_progress_bar, "field 'mProgressbarToolbar'", ProgressBar.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorViewSearch, "field 'mErrorView'", ErrorView.class);
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", LinearLayout.class);
        target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Releases the bound views
        if (target == null) {
            return;
        }
        target.toolbar = null;
        target.mrvSearchProducts = null;
        target.mCoordinatorLayout = null;
        target.mProgressbarToolbar = null;
        target.mErrorView = null;
        target.rvProductList = null;
        target.mIvBranding = null;
        target.progressLayout = null;
        // Clearing the target last makes unbind() idempotent: a second call stops at the null
        // check above.
        target = null;
    }
}
