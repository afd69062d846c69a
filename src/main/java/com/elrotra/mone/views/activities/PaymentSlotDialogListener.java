/*
 * Dialog button handler that saves the day and time chosen on the payment screen's wheels and
 * shows them in the delivery slot label.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

class PaymentSlotDialogListener implements DialogInterface.OnClickListener {
    private final PaymentActivity activity;

    PaymentSlotDialogListener(final PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.deliveryDate = activity.dayWheel.getSeletedItem();
        // The slot text is split on "-", so "10:00-12:00" gives from "10:00" and to "12:00". The
        // text needs a hyphen for index 1 to exist. The label shows the unsplit slot.
        String[] splitDeliverySlot = activity.timeWheel.getSeletedItem().split("-");
        activity.deliveryFromTime = splitDeliverySlot[0];
        activity.deliveryToTime = splitDeliverySlot[1];
        activity.viewHolder.acoTVDeliveryslot.setText("Delivery Time : "+activity.deliveryDate + ", " + activity.timeWheel.getSeletedItem());
    }
}
