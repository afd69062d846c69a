/*
 * Touch listener that leaves every touch unhandled.
 */
package com.elrotra.mone.views.activities;

import android.view.MotionEvent;
import android.view.View;

class SKUInfoTouchListener implements View.OnTouchListener {
    final SKUInfoActivity activity;

    SKUInfoTouchListener(SKUInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
