/*
 * Click handler that forwards a tap straight to the activity's presenter to cancel the order.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

class MerchantOrderRejectClickListener implements View.OnClickListener {

    final MerchantOrderDetailsActivity activity;

    MerchantOrderRejectClickListener( MerchantOrderDetailsActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        activity.presenter.cancelOrder();
    }
}
