/*
 * Click handler that treats a tap on its view as the back action of the delivery address edit
 * screen.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class DeliveryAddressEditBackListener implements View.OnClickListener 
{
	final DeliveryAddress_Edit_AddActivity activity;
	
	DeliveryAddressEditBackListener(DeliveryAddress_Edit_AddActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.onBackPressed();
	}
}
