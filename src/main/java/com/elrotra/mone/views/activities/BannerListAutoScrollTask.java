package com.elrotra.mone.views.activities;

import java.util.TimerTask;

/**
 * Moves the promoted-store banners on by one page each tick; a touch skips one tick. Stops when
 * the screen finishes.
 */
class BannerListAutoScrollTask extends TimerTask {
    final BannerListActivity activity;

    BannerListAutoScrollTask(BannerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.autoScrollEnabled) {
                    activity.autoScrollEnabled = true;
                    return;
                }
                activity.currentPosition++;
                if (activity.currentPosition >= activity.bannersList.size()) {
                    activity.currentPosition = 0;
                }
                activity.viewHolder.vppromotedStore.setCurrentItem(activity.currentPosition);
            }
        });
    }
}
