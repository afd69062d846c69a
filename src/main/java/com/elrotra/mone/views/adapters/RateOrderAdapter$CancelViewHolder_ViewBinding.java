/*
 * Fills a cancel holder's rbOrderCancel field with the RadioButton whose id is
 * R.id.rbFilterOption, and throws if the source view lacks that id. unbind clears the field and
 * then the target, so a second unbind throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class RateOrderAdapter$CancelViewHolder_ViewBinding<T extends RateOrderAdapter$CancelViewHolder> implements Unbinder {

    protected T target;

    public RateOrderAdapter$CancelViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.rbOrderCancel = butterknife.internal.Utils
                .findRequiredViewAsType(source, R.id.rbFilterOption, "field 'rbOrderCancel'", RadioButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbOrderCancel = null;

        this.target = null;
    }
}
