/*
 * Click handler that forwards a tap straight to the activity's presenter to confirm the order.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

class MerchantOrderAcceptClickListener implements View.OnClickListener {

    final MerchantOrderDetailsActivity activity;

    MerchantOrderAcceptClickListener( MerchantOrderDetailsActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        activity.presenter.confirmOrder();
    }
}
