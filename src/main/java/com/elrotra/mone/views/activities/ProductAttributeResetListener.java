package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.utils.AppUtils;

/**
 * Dialog listener that clears the stored data and the cart, takes over the store of the
 * product as the cart's store and then continues with
 * {@link ProductAttributeActivity#checkStoreAndAdd}.
 *
 */
class ProductAttributeResetListener extends DialogClickListener
{

    /**
     * Reference of the {@link ProductAttributeActivity}
     */
    final ProductAttributeActivity activity;

    /**
     * Constructor
     *
     * @param activity reference of the {@link ProductAttributeActivity}
     *
     * @see ProductAttributeActivity
     */
    ProductAttributeResetListener(ProductAttributeActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        super.onClick(dialog, which);
        dialog.dismiss();

        //Clear the stored preferences
        AppUtils.clearStoreIds();
        // Preferences and the cart are cleared before the store is taken over, so nothing from the
        // old cart remains for the new store.
        AppUtils.clearCurrency();
        AppUtils.clearDeliveryCharge();
        AppUtils.clearOrderRef();

        //Clear the cart
        activity.cart.clear();
        MoneApp.refreshCart();

        // Set before checkStoreAndAdd, so that call sees the product's store as the cart's store.
        // The options menu is then rebuilt for the new state.
        activity.cartStoreId = activity.storeId;
        activity.invalidateOptionsMenu();

        //Proceed
        activity.checkStoreAndAdd(activity.purchaseMode);
    }
}
