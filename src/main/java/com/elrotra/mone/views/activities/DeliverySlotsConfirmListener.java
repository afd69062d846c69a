/*
 * On confirm, writes the picked date and time slot to the screen, then closes the dialog.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

/**
 * Shows the picked date and slot on the screen.
 */
class DeliverySlotsConfirmListener implements DialogInterface.OnClickListener {
    final DeliverySlotsActivity activity;

    DeliverySlotsConfirmListener(DeliverySlotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read from both wheels at tap time, giving "Delivery Time : <date>, <time
        // slot>".
        activity.viewHolder.acoTVDeliveryslot.setText("Delivery Time : " + activity.dateWheel.getSeletedItem() + ", " + activity.timeWheel.getSeletedItem());
        dialog.dismiss();
    }
}
