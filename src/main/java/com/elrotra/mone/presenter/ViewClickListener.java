package com.elrotra.mone.presenter;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    final CheckoutPresenter owner;

    ViewClickListener(final CheckoutPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A click is forwarded to the owner's presenter.
        owner.presenter.showCheckoutStart();
    }
}
