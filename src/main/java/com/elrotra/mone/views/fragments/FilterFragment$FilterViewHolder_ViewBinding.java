/*
 * Binds the filter screen's holder to its layout. The constructor finds the toolbar, the
 * expandable filter list and the ErrorView by id, each required and type-checked, and assigns them
 * to the target. unbind nulls all three and drops the target, so it may run only once.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class FilterFragment$FilterViewHolder_ViewBinding<T extends FilterFragment$FilterViewHolder> implements Unbinder {
    protected T target;

    public FilterFragment$FilterViewHolder_ViewBinding(final T target, View view) {
        this.target = target;
        target.mToolBar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mElvFilters = Utils.findRequiredViewAsType(view, R.id.elvFilterItems, "field 'mElvFilters'", ExpandableListView.class);
        target.mErrorView = Utils.findRequiredViewAsType(view, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mToolBar = null;
            target.mElvFilters = null;
            target.mErrorView = null;
            this.target = null;
        }
    }
}
