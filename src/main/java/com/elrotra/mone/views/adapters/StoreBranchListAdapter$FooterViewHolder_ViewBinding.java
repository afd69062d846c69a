/*
 * Binds the load-more button and progress bar of a StoreBranchListAdapter footer holder from a
 * given view, and nulls both on unbind. Because the stored target is cleared last, a second unbind
 * throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class StoreBranchListAdapter$FooterViewHolder_ViewBinding<T extends StoreBranchListAdapter.FooterViewHolder> implements Unbinder {
    protected T target;

    public StoreBranchListAdapter$FooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing ID, or a view of another class, makes this lookup throw, and the quoted field
        // name appears in the message.
        target.mBtnLoadmore = Utils.findRequiredViewAsType(source, R.id.btnLoadMore, "field 'mBtnLoadmore'", Button.class);
        target.prLoadMore = Utils.findRequiredViewAsType(source, R.id.prLoadMore, "field 'prLoadMore'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLoadmore = null;
        target.prLoadMore = null;

        this.target = null;
    }
}
