/*
 * Binds a CancelViewHolder's rbOrderCancel field to the RadioButton with id rbFilterOption in the
 * row view, and unbind clears it again. findRequiredViewAsType throws if that view is absent or is
 * not a RadioButton.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class CancelReasonAdapter$CancelViewHolder_ViewBinding<T extends CancelReasonAdapter.CancelViewHolder> implements Unbinder {
    protected T target;

    public CancelReasonAdapter$CancelViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.rbOrderCancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rbFilterOption, "field 'rbOrderCancel'", RadioButton.class);
    }

    public void unbind() {
        T target = this.target;
        if(target == null) {
            // target is nulled by the first unbind, so any later call lands here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.rbOrderCancel = null;
            this.target = null;
        }
    }
}
