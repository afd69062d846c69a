package com.elrotra.mone.presenter;

import android.view.View;

/**
 * Same action as GetOtpClickListener: requests an OTP with the dialog's current fields.
 */
class ConfirmClickListener implements View.OnClickListener {
    final CheckoutPresenter owner;

    ConfirmClickListener(CheckoutPresenter profileDialog) {
        this.owner = profileDialog;
    }

    @Override
    public void onClick(View view) {
        // Fields are read at click time, not at construction.
        this.owner.requestOtp(this.owner.countryCode, this.owner.mobileField, this.owner.emailField);
    }
}
