/*
 * Wires the eight view fields of an order-row holder to the views of its inflated row, and nulls
 * them on unbind so the holder no longer references those views. ButterKnife.bind in the holder's
 * constructor creates this binding, and the adapter then writes to the same fields on every bind.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderInboxAdapter$ViewHolder_ViewBinding<T extends OrderInboxAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public OrderInboxAdapter$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        // Every lookup is required: a row layout lacking one of these ids fails here, with the
        // quoted field name in the message, rather than later as a null field.
        target.txtCustomerName = Utils.findRequiredViewAsType(view, R.id.txt_orderitem_customName, "field 'txtCustomerName'"
                , TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(view, R.id.txt_orderitem_date, "field 'txtDate'", TextView.class);
        target.txtOrderStatus = Utils.findRequiredViewAsType(view, R.id.txt_orderitem_orderstatus, "field 'txtOrderStatus'",
                TextView.class);
        target.txtOrderRating = Utils.findRequiredViewAsType(view, R.id.txt_orderitem_rating, "field 'txtOrderRating'",
                TextView.class);
        target.txtOrderPrice = Utils.findRequiredViewAsType(view, R.id.txt_orderitem_price, "field 'txtOrderPrice'",
                TextView.class);
        target.mIvOrderImage = Utils.findRequiredViewAsType(view, R.id.iv_orderitem_image, "field 'mIvOrderImage'",
                ImageView.class);
        // Only this lookup has no type, so vOrderstatusIcon stays a plain View; the adapter only
        // sets its background.
        target.vOrderstatusIcon = Utils.findRequiredView(view, R.id.v_orderstatus_icon, "field 'vOrderstatusIcon'");
        target.txtOrderType = Utils.findRequiredViewAsType(view, R.id.txtOrderType, "field 'txtOrderType'", TextView.class);
    }

    @Override
    public void unbind() {
        // Returning early when target is null makes a second unbind call do nothing.
        if (target == null) {
            return;
        }
        target.txtCustomerName = null;
        target.txtDate = null;
        target.txtOrderStatus = null;
        target.txtOrderRating = null;
        target.txtOrderPrice = null;
        target.mIvOrderImage = null;
        target.vOrderstatusIcon = null;
        target.txtOrderType = null;
        target = null;
    }

}
