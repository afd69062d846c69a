/*
 * Dialog button handler that dismisses its dialog, resets the capture attempt counter to 0 and
 * then returns the user to the banner list.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentPayPalResetListener  implements DialogInterface.OnClickListener {

	final PaymentPayPalActivity activity;
	final AlertDialog dialog;
	
	PaymentPayPalResetListener(PaymentPayPalActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialog.dismiss();
		activity.captureTryCount = 0;
		activity.redirectToBannerList();
	}
}
