package com.elrotra.mone.presenter;

import android.view.View;

class CountryButtonClickListener implements View.OnClickListener {
    final CheckoutPresenter owner;

    CountryButtonClickListener(final CheckoutPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A click is forwarded to the owner's view.
        owner.view.showCountryPicker();
    }
}
