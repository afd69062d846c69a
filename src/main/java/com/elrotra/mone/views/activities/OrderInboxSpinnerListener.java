/*
 * Reacts to the duration spinner on the dashboard. After the user has interacted, it stores the
 * picked position and reloads the dashboard for the current store.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.AdapterView;

class OrderInboxSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final DashboardActivity.OrderInboxViewHolder holder;
	final DashboardActivity dashboard;
	
	OrderInboxSpinnerListener(DashboardActivity.OrderInboxViewHolder viewHolder, DashboardActivity activity)
	{
		holder = viewHolder;
		dashboard = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
	{
		if(holder.outer.userInteracted)
		{
			holder.outer.selectedDurationIndex = pos;
			// The duration sent is one-based: position 0 is sent as 1, and position 2 as 3.
			holder.outer.dashboardPresenter.loadDashboard(holder.outer.dashboardPresenter.getCurrentStoreId(), pos + 1);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{	}
}
