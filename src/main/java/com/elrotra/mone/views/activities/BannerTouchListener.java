package com.elrotra.mone.views.activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the banners pauses auto-scroll for one tick; the event is left to the pager.
 */
class BannerTouchListener implements View.OnTouchListener {
    final BannerListActivity activity;

    BannerTouchListener(BannerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.autoScrollEnabled = false;
        return false;
    }
}
