/*
 * Makes a tap on the slot screen's toolbar icon behave like the back key.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

/**
 * The toolbar's navigation icon acts as back.
 */
class DeliverySlotsBackClickListener implements View.OnClickListener {
    final DeliverySlotsActivity activity;

    DeliverySlotsBackClickListener(DeliverySlotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through onBackPressed, so the activity's normal back handling applies.
        activity.onBackPressed();
    }
}
