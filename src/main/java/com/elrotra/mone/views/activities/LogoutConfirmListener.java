package com.elrotra.mone.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.utils.AppUtils;

/**
 * Dialog listener that clears the stored store data, the cart and the database and
 * restarts the app at {@link InitCatalogActivity}.
 */
class LogoutConfirmListener extends DialogClickListener {
    final BaseScreen activity;
    final DrawerLayout drawerLayout;

    LogoutConfirmListener(BaseScreen activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Local stores, cart, user info and database are wiped before InitCatalogActivity starts. The
     * new-task and clear-task flags drop every existing screen, so back cannot reach a screen of
     * the old store.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        dialog.dismiss();
        AppUtils.clearStoreIds();
        AppUtils.clearCurrency();
        AppUtils.clearDeliveryCharge();
        AppUtils.clearOrderRef();
        MoneApp.getCart().clear();
        MoneApp.refreshCart();
        MoneApp.clearUserInfo();
        activity.clearDatabase();
        Intent intent = new Intent(activity, InitCatalogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
