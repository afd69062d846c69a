package com.elrotra.mone.presenter;

import android.view.View;

/**
 * Delegates the skip click to the dialog owner's view.
 */
class SkipClickListener implements View.OnClickListener {
    final CheckoutPresenter owner;

    SkipClickListener(CheckoutPresenter profileDialog) {
        this.owner = profileDialog;
    }

    @Override
    public void onClick(View view) {
        // The view is read from the owner at each click.
        this.owner.view.onContactDialogSkipped();
    }
}
