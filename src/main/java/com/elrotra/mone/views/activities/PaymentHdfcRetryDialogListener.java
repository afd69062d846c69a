/*
 * Retry button handler that counts attempts on the activity. On the first presses it closes the
 * dialog and reruns the gateway form task on the UI thread.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaymentHdfcRetryDialogListener  implements DialogInterface.OnClickListener {

	final PaymentHdfcActivity activity;
	final AlertDialog dialog;
	
	PaymentHdfcRetryDialogListener(PaymentHdfcActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which) 
	{
		activity.retryCount++;
		// The count rises before this check. Once it reaches 4, a press leaves the dialog open and
		// does nothing.
		if(activity.retryCount < 4)
		{
			dialog.dismiss();
			activity.runOnUiThread(new PaymentRetryRunnable(this));
		}
	}

}
