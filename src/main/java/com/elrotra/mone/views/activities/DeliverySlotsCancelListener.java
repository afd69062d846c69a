/*
 * Closes the slot picker dialog without changing anything on the screen.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

/**
 * Closes the slot picker.
 */
class DeliverySlotsCancelListener implements DialogInterface.OnClickListener {
    final DeliverySlotsActivity activity;

    DeliverySlotsCancelListener(DeliverySlotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the dialog is dismissed; the activity stays open.
        dialog.dismiss();
    }
}
