package com.elrotra.mone.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.GravityCompat;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.utils.AppUtils;

//listener for logout confirmation dialog
class LogoutConfirmListener extends DialogClickListener {
    final DashboardActivity activity;

    LogoutConfirmListener(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * Local stores, cart, user info and database are wiped before InitCatalogActivity starts. The
     * new-task and clear-task flags drop every existing screen, so back cannot reach a signed-in
     * screen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        //Define logout action
        dialog.dismiss();
        //clear preferences
        AppUtils.clearStoreIds();
        AppUtils.clearCurrency();
        AppUtils.clearDeliveryCharge();
        AppUtils.clearOrderRef();
        activity.currentCart.clear();
        MoneApp.refreshCart();
        MoneApp.clearUserInfo();
        activity.clearDatabase();
        Intent intent = new Intent(activity, InitCatalogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.viewHolder.mDrawerLayout.a(GravityCompat.START);

    }
}
