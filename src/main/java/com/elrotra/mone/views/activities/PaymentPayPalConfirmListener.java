/*
 * Dialog button handler that dismisses the dialog it was built with and then sends the user on to
 * the banner list screen.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentPayPalConfirmListener implements DialogInterface.OnClickListener {

	final PaymentPayPalActivity activity;
	final AlertDialog dialog;
	
	PaymentPayPalConfirmListener(PaymentPayPalActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
		activity.redirectToBannerList();
	}
}
