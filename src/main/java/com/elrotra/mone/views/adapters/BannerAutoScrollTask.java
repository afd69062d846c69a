/*
 * A timer task that, on each tick, posts a BannerSlideRunnable to the main thread. That runnable
 * reads the holder, banner list and adapter stored here to move the banner pager to its next page.
 */
package com.elrotra.mone.views.adapters;

import java.util.ArrayList;
import java.util.TimerTask;

/**
 * Auto scroller for banner
 */
class BannerAutoScrollTask extends TimerTask{

    final RecyclerViewDataAdapter.HomeBannerHolder holder;
    final ArrayList banners;
    final RecyclerViewDataAdapter adapter;

    BannerAutoScrollTask(RecyclerViewDataAdapter recyclerViewDataAdapter,
                         final RecyclerViewDataAdapter.HomeBannerHolder holder,
                         ArrayList banners) {

        adapter = recyclerViewDataAdapter;
        this.holder = holder;
        this.banners = banners;
    }

    @Override
    public void run() {
        // TimerTask.run is called on the Timer's own thread, so the pager is not touched here. The
        // page change happens only in the posted runnable.
        RecyclerViewDataAdapter.postOnMainThread(new BannerSlideRunnable(this));
    }
}
