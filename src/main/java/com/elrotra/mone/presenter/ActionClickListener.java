package com.elrotra.mone.presenter;

import android.view.View;

/**
 * Delegates the click to the dialog's presenter.
 */
class ActionClickListener implements View.OnClickListener {
    final CheckoutPresenter owner;

    ActionClickListener(CheckoutPresenter profileDialog) {
        this.owner = profileDialog;
    }

    @Override
    public void onClick(View view) {
        // Presenter is read at each click, so replacing it takes effect.
        this.owner.presenter.showCheckoutEnd();
    }
}
