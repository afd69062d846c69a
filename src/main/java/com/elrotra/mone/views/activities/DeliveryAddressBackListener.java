/*
 * Click handler that treats a tap on its view as the back action of the delivery address screen.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class DeliveryAddressBackListener implements View.OnClickListener 
{
	final DeliveryAddressActivity activity;
	
	DeliveryAddressBackListener(DeliveryAddressActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.onBackPressed();
	}
}
