package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.utils.AppUtils;

/**
 * Dialog listener that clears the stored data and the cart and then repeats the order.
 */
class OrderHistoryDetailResetListener extends DialogClickListener
{
    /**
     * Reference of the {@link OrderHistoryDetailActivity}
     */
    final OrderHistoryDetailActivity activity;

    /**
     * Constructor
     *
     * @param activity Reference of the {@link OrderHistoryDetailActivity}
     */
    OrderHistoryDetailResetListener(OrderHistoryDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        super.onClick(dialog, which);
        // The dialog is dismissed before the stored data is cleared and the order is repeated.
        dialog.dismiss();

        //Clear the stored preferences
        AppUtils.clearStoreIds();
        AppUtils.clearCurrency();
        AppUtils.clearDeliveryCharge();
        AppUtils.clearOrderRef();

        //Clear the cart
        activity.cart.clear();
        MoneApp.refreshCart();
        // selectedStoreId is taken from storeId and the menu is rebuilt before repeatOrder runs,
        // so the order is repeated into an empty cart.
        activity.selectedStoreId = activity.storeId;
        activity.invalidateOptionsMenu();
        activity.repeatOrder(activity.repeatOrderStoreId);
    }
}
