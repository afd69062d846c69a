/*
 * Dialog button handler that asks the system for fine location permission for the address edit
 * screen. It uses request code 99, which arrives in that activity's permission result callback.
 */
package com.elrotra.mone.views.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class DeliveryAddressPermissionListener implements DialogInterface.OnClickListener {

	final DeliveryAddress_Edit_AddActivity activity;
	DeliveryAddressPermissionListener(DeliveryAddress_Edit_AddActivity deliveryAddress_Edit_AddActivity)
	{
		activity = deliveryAddress_Edit_AddActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
	}

}
