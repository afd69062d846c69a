/*
 * A click listener that asks its CheckoutPresenter to update the profile, passing that presenter's
 * mobileField, customerId, emailField and otpField.
 */
package com.elrotra.mone.presenter;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final CheckoutPresenter owner;

    SearchClickListener(CheckoutPresenter profileDialog) {
        this.owner = profileDialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.updateProfile(this.owner.mobileField, this.owner.customerId, this.owner.emailField, this.owner.otpField);
    }
}
