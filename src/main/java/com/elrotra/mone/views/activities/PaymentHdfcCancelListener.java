/*
 * Dialog button handler that closes the payment screen by finishing its activity, with no other
 * step.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

class PaymentHdfcCancelListener implements DialogInterface.OnClickListener {

	final PaymentHdfcActivity activity;
	PaymentHdfcCancelListener(PaymentHdfcActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
