/*
 * Retry button handler that raises the capture attempt counter. While the counter is below 4, it
 * closes the dialog and reruns the pending API call.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentPayPalRetryListener implements DialogInterface.OnClickListener {

	final PaymentPayPalActivity activity;
	final AlertDialog dialog;
	PaymentPayPalRetryListener(PaymentPayPalActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		activity.captureTryCount++;
	
		// Once the counter reaches 4, a press leaves the dialog open and starts no call.
		if(activity.captureTryCount < 4)
		{
			dialog.dismiss();
			activity.runPendingApiCall();
		}
	}
}
