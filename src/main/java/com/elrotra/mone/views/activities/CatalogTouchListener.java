/*
 * Pauses catalog auto-scroll whenever the promoted-store pager is touched, by clearing the
 * activity's autoScrollEnabled flag.
 */
package com.elrotra.mone.views.activities;

import android.view.MotionEvent;
import android.view.View;

import com.elrotra.framework.utils.Logger;

class CatalogTouchListener implements View.OnTouchListener {
    final BranchCatalogsActivity activity;

    CatalogTouchListener(BranchCatalogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.info("", "marketPlaceViewHolder.mvpPromotedStore onTouch()");
        this.activity.autoScrollEnabled = false;
        // Returning false leaves the event unconsumed, so the pager still handles the swipe.
        return false;
    }
}
