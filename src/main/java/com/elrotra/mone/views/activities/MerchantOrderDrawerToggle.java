/*
 * Drawer toggle for the merchant order inbox that, each time the drawer settles fully open, asks
 * the inbox's filter fragment to refresh its adapter and then runs the standard open handling.
 * Closing only runs the standard handling.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class MerchantOrderDrawerToggle extends ActionBarDrawerToggle {
    final MerchantOrderInboxActivity.OrderInboxViewHolder holder;
    final MerchantOrderInboxActivity activity;

    MerchantOrderDrawerToggle(
            MerchantOrderInboxActivity.OrderInboxViewHolder merchantOrderInboxActivity,
            Activity activity,
            DrawerLayout drawerLayout,
            Toolbar toolbar,
            int drawerOpen,
            int drawerClose,
            MerchantOrderInboxActivity merchantOrderInboxActivity2) {
        // drawerOpen and drawerClose are string resource ids that ActionBarDrawerToggle uses as
        // accessibility descriptions for the open and closed states.
        super(activity, drawerLayout, toolbar, drawerOpen, drawerClose);

        this.holder = merchantOrderInboxActivity;
        this.activity = merchantOrderInboxActivity2;
    }

    /**
     * Called when a drawer has settled in a completely closed state.
     */
    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
    }

    /**
     * Called when a drawer has settled in a completely open state.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        // The fragment is reached through the holder's activity and may be null. In that case only
        // the default open handling runs.
        if (null != holder.activity.filterFragment) {
            holder.activity.filterFragment.refreshAdapter();
        }

        super.onDrawerOpened(drawerView);
    }
}
