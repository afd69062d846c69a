/*
 * Looks up the seven views of an order-history list row by id, stores them in the fields of
 * OrderHistoryListRecyclerAdapter.ViewHolder, and sets them back to null on unbind.
 * ButterKnife.bind in the holder's constructor runs this constructor once per holder. Each lookup
 * throws if its id is missing from the row layout or if the view has another type.
 */
package com.elrotra.mone.views.adapters;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderHistoryListRecyclerAdapter$ViewHolder_ViewBinding<T extends OrderHistoryListRecyclerAdapter.ViewHolder>
        implements Unbinder {

    /**
     * Null after unbind, which the check in unbind uses to reject a second call.
     */
    protected T target;

    public OrderHistoryListRecyclerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.txtStoreName = Utils.findRequiredViewAsType(source,
                R.id.oliStoreName, "field 'txtStoreName'", TextView.class);
        target.txtOrderPrice = Utils.findRequiredViewAsType(source,
                R.id.oliPrice, "field 'txtOrderPrice'", TextView.class);
        target.txtOrderStatus = Utils.findRequiredViewAsType(source,
                R.id.oliStatus, "field 'txtOrderStatus'", TextView.class);
        target.txtOrderDate = Utils.findRequiredViewAsType(source,
                R.id.oliDate, "field 'txtOrderDate'", TextView.class);
        target.mIvStatusImage = Utils.findRequiredViewAsType(source,
                R.id.oliStatusImage, "field 'mIvStatusImage'", ImageView.class);
        target.olOrderType = Utils.findRequiredViewAsType(source,
                R.id.olOrderType, "field 'olOrderType'", TextView.class);
        target.olReturn = Utils.findRequiredViewAsType(source,
                R.id.olReturn, "field 'olReturn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.txtStoreName = null;
        target.txtOrderPrice = null;
        target.txtOrderStatus = null;
        target.txtOrderDate = null;
        target.mIvStatusImage = null;
        target.olOrderType = null;
        target.olReturn = null;
        // Cleared after the holder fields, so a repeated unbind throws rather than running twice.
        this.target = null;
    }
}
