package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.utils.AppUtils;

/**
 * This class is responsible for responding to in dialog actions
 */
class ProductAttributeResetListener2 extends DialogClickListener {

    final ProductAttributeActivity activity;

    /**
     * Assigns {@code activity} reference
     *
     * @param activity reference of current {@link android.app.Activity}
     */
    ProductAttributeResetListener2(ProductAttributeActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        super.onClick(dialog, which);

        /**
         * Dismiss dialog
         */
        dialog.dismiss();

        AppUtils.clearStoreIds();
        AppUtils.clearCurrency();
        AppUtils.clearDeliveryCharge();
        AppUtils.clearOrderRef();
        activity.cart.clear();
        MoneApp.resetCart();
        activity.cartStoreId = activity.storeId;

        activity.invalidateOptionsMenu();

        activity.onRefreshRequested();
    }
}
