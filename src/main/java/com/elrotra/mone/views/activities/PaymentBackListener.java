/*
 * Toolbar navigation click handler that sends clicks to PaymentActivity's onBackPressed.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class PaymentBackListener implements View.OnClickListener {
    final PaymentActivity activity;

    PaymentBackListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
