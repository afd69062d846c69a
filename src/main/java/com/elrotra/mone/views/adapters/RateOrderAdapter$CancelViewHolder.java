/*
 * Holder type carrying the cancel-option radio button that
 * RateOrderAdapter$CancelViewHolder_ViewBinding fills from its layout.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

public class RateOrderAdapter$CancelViewHolder extends RecyclerView.ViewHolder {

    public RadioButton rbOrderCancel;

    protected RateOrderAdapter$CancelViewHolder() {
        super(null);
    }

}
