/*
 * Ties the dashboard drawer to the toolbar's toggle button. Each time the drawer opens, it first
 * removes the order status filter fragment held by the outer activity, if there is one. Closing
 * the drawer keeps the default behaviour.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DashboardDrawerToggle extends ActionBarDrawerToggle 
{
	final DashboardActivity.OrderInboxViewHolder holder;
	final DashboardActivity dashboard;
	
	DashboardDrawerToggle(DashboardActivity.OrderInboxViewHolder viewHolder, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes, DashboardActivity dashboardActivity)
	{
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
		holder = viewHolder;
		dashboard = dashboardActivity;
	}
   
    @Override
    public void onDrawerClosed(View view) 
    {
        super.onDrawerClosed(view);
    }
    
    @Override
    public void onDrawerOpened(View drawerView) 
    {
        // Only a non-null filter is removed, through a committed fragment transaction, before the
        // default open handling runs. The reference on the outer activity is left as it is.
        if(holder.outer.orderStatusFilter != null)
        	holder.outer.getFragmentManager().beginTransaction().remove(holder.outer.orderStatusFilter).commit();
        super.onDrawerOpened(drawerView);
    }
}
