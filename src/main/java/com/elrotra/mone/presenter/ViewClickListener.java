package com.elrotra.mone.presenter;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    final ActionPresenter owner;

    ViewClickListener(final ActionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A click is forwarded to the owner's presenter.
        owner.presenter.onActionClicked();
    }
}
