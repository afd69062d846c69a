/*
 * Confirm tap on the owner's rating dialog: it reads owner.selectedPosition and rates the order
 * through owner.rateOrder.
 */
package com.elrotra.mone.presenter;

import android.view.View;

class DialogButtonListener
        implements View.OnClickListener {
    final OrderDetailPresenter owner;

    DialogButtonListener(OrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int selectedPosition = owner.selectedPosition;
        // Position 0 counts as no choice, so the dialog just closes and no rating is sent.
        if (selectedPosition == 0) {
            // Dismiss the dialog box
            owner.rateDialog.dismiss();

            // Don't call any API to rate the reason

        } else {
            owner.rateOrder(owner.orderReferenceNumber, owner.orderType, selectedPosition);
        }

    }

}
