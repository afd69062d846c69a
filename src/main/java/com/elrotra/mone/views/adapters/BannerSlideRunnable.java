package com.elrotra.mone.views.adapters;

import com.elrotra.mone.views.activities.BannerListActivity;

/**
 * Runs the auto slide on the banner
 */

class BannerSlideRunnable implements Runnable{

    final BannerAutoScrollTask task;

    BannerSlideRunnable(BannerAutoScrollTask bannerAutoScrollTask) {
        task = bannerAutoScrollTask;
    }

    @Override
    public void run() {
        // Only the holder whose position is 0 slides.
        if (task.holder.position == 0) {
            // The counter wraps to 0 once it reaches the banner count. The post-increment shows the
            // current page and advances the counter for the next run.
            if (task.holder.currentPage >= (task.banners.size())) {
                task.holder.currentPage = 0;
            }
            // Paging stops once the hosting BannerListActivity is finishing.
            if (!((BannerListActivity) task.adapter.context).isFinishing()) {
                task.holder.bannerVIewPager.setCurrentItem(task.holder.currentPage++);
            }
        }
    }
}
