/*
 * Dialog button handler that dismisses the dialog it was built with and then sends the user to the
 * banner list. The DialogInterface argument is not used.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentHdfcConfirmListener implements DialogInterface.OnClickListener {

	final PaymentHdfcActivity activity;
	final AlertDialog dialog;
	
	PaymentHdfcConfirmListener(PaymentHdfcActivity activity, AlertDialog dialog)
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
