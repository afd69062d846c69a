/*
 * Runnable that starts a new gateway form task on the payment activity, which it reaches through
 * the retry dialog listener.
 */
package com.elrotra.mone.views.activities;

class PaymentRetryRunnable implements Runnable
{
	final PaymentHdfcRetryDialogListener retryListener;
	PaymentRetryRunnable(PaymentHdfcRetryDialogListener dialogListener)
	{
		retryListener = dialogListener;
	}

	@Override
	public void run()
	{
		retryListener.activity.new GatewayFormTask().execute();
	}
}
