/*
 * Dialog button listener for ConfirmOrderActivity that cancels the dialog it belongs to, whatever
 * button value it receives.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

class ConfirmOrderCancelListener implements DialogInterface.OnClickListener {
	final ConfirmOrderActivity activity;

	ConfirmOrderCancelListener( ConfirmOrderActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ){
		dialog.cancel();
  }
}
