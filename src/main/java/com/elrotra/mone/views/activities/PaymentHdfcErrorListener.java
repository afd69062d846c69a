/*
 * Volley error callback for the payment screen that only hides the progress indicator. The error
 * itself is neither read nor shown.
 */
package com.elrotra.mone.views.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PaymentHdfcErrorListener implements Response.ErrorListener {

	final PaymentHdfcActivity paymentActivity;
	PaymentHdfcErrorListener(PaymentHdfcActivity activity)
	{
		paymentActivity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		paymentActivity.hideProgress();
	}

}
