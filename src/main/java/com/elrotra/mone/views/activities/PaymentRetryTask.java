/*
 * Runnable that resubmits the payment form of the activity held by its PaymentRetryDialogListener.
 */
package com.elrotra.mone.views.activities;

class PaymentRetryTask implements Runnable {
    final PaymentRetryDialogListener parent;

    PaymentRetryTask(PaymentRetryDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.submitPaymentForm();
    }
}
