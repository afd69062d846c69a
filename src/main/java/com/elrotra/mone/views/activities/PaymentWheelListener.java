/*
 * Stores the wheel's selected index minus one in PaymentActivity.pendingAction; index 0 gives -1
 * and index 2 gives 1.
 */
package com.elrotra.mone.views.activities;

import com.elrotra.mone.views.widgets.WheelView;

class PaymentWheelListener extends WheelView.WheelSelectionListener {
	final PaymentActivity activity;

	PaymentWheelListener( PaymentActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onIndexSelected( int position, String item ){
		activity.pendingAction = position - 1;
	}
}
