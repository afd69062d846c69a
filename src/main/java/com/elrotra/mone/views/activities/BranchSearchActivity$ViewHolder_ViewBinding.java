/*
 * Binds each view field of the branch search screen's holder to its layout view by id, and clears
 * those fields again on unbind. ButterKnife.bind in the holder's constructor creates this binding
 * with the holder and the activity's views. Each findRequiredViewAsType call looks up one id and
 * casts the view to the field's type, and unbind nulls the same fields.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * ButterKnife view binding for <code>BranchSearchActivity.ViewHolder</code>
 */
public class BranchSearchActivity$ViewHolder_ViewBinding<T extends BranchSearchActivity.ViewHolder> implements Unbinder {
    /**
     * Kept so that unbind can reach the same fields; a null value marks the binding as already
     * released.
     */
    protected T target;

    public BranchSearchActivity$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.mrvLocalitySuggestion = Utils.findRequiredViewAsType(view, R.id.rvLocalitySuggestion, "field 'mrvLocalitySuggestion'",
                RecyclerView.class);

        target.mCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'",
                CoordinatorLayout.class);

        target.mProgressbarToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_progress_bar, "field 'mProgressbarToolbar'",
                ProgressBar.class);

        target.mErrorView = Utils.findRequiredViewAsType(view, R.id.errorViewSearch, "field 'mErrorView'", ErrorView.class);

        // Although named like a RecyclerView, rvStoreList is bound as a LinearLayout, so its id
        // must point at a LinearLayout in the layout or the typed lookup throws.
        target.rvStoreList = Utils.findRequiredViewAsType(view, R.id.rvStoreList, "field 'rvStoreList'", LinearLayout.class);

        target.mIvBranding = Utils.findRequiredViewAsType(view, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Already unbound.");

        target.toolbar = null;
        target.mrvLocalitySuggestion = null;
        target.mCoordinatorLayout = null;
        target.mProgressbarToolbar = null;
        target.mErrorView = null;
        target.rvStoreList = null;
        target.mIvBranding = null;


        // The reference is cleared last, so any later unbind hits the check above.
        this.target = null;
    }
}
