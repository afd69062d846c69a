/*
 * A click listener that asks its CheckoutPresenter to request an OTP, passing that presenter's
 * countryCode, mobileField and emailField as they are at click time.
 */
package com.elrotra.mone.presenter;

import android.view.View;

class GetOtpClickListener implements View.OnClickListener {
    final CheckoutPresenter owner;

    GetOtpClickListener(CheckoutPresenter profileDialog) {
        this.owner = profileDialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.requestOtp(this.owner.countryCode, this.owner.mobileField, this.owner.emailField);
    }
}
