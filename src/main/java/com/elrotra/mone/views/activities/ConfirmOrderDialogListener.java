/*
 * Copies the confirmed date and time wheel picks into the order activity's delivery fields and its
 * delivery slot label.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

class ConfirmOrderDialogListener implements DialogInterface.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderDialogListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.deliveryDate = activity.dateWheel.getSeletedItem();
        // The time item must be in "from-to" form: "10:00-12:00" gives from "10:00" and to
        // "12:00", and an item without a dash leaves strings[1] out of range.
        String[] strings = activity.timeWheel.getSeletedItem().split("-");
        activity.deliveryFromTime = strings[0];
        activity.deliveryToTime = strings[1];
        activity.holder.acoTVDeliveryslot.setText(activity.deliveryDate + ", " + activity.timeWheel.getSeletedItem());
    }
}
