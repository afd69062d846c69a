/*
 * Dialog button handler that runs the base dialog click handling first. It then opens the order
 * list screen from the dashboard activity.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrotra.mone.dialogs.DialogClickListener;

class DashboardOrderListListener extends DialogClickListener
{
	final DashboardActivity dashboard;
	
	DashboardOrderListListener(DashboardActivity activity)
	{
		dashboard = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		super.onClick(dialog, which);
		Intent intent = new Intent(dashboard, OrderListActivity.class);
		dashboard.startActivity(intent);
	}
}
