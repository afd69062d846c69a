package com.elrotra.mone.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.GravityCompat;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.utils.AppUtils;

/**
 * Dialog listener that clears the stored data, the cart and the database and
 * restarts the app at {@link InitCatalogActivity}.
 *
 */
class LogoutConfirmListener extends DialogClickListener
{

    /**
     * Reference to Branch catalogs activity.
     */
    final BranchCatalogsActivity activity;

    /**
     * Constructor to inject reference.
     *
     * @param activity Reference of BranchCatalogs activity.
     */
    LogoutConfirmListener(BranchCatalogsActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which)
    {
        super.onClick(dialog, which);
        dialog.dismiss();

        //Clear the stored preferences
        AppUtils.clearUserPreferences();
        // The user, cart, store and order preferences are all cleared, so no value from the
        // logged-out session is left for the restarted app.
        AppUtils.clearCartPreferences();
        AppUtils.clearStorePreferences();
        AppUtils.clearOrderPreferences();

        //Clear the cart
        activity.cart.clear();
        // The in-memory cart is emptied first. Then the app-wide cart state is refreshed so it
        // reflects the empty cart.
        MoneApp.refreshCart();

        MoneApp.resetCounter();

        //Clear Database
        activity.clearDatabase();

        Intent intent = new Intent(activity, InitCatalogActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so Back
        // cannot return to a screen of the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);

        activity.viewHolder.mDrawerLayout.a(GravityCompat.START);
    }
}
