package com.elrotra.mone.views.activities;

import android.support.v4.view.ViewPager;

/**
 * Only page selection is tracked, so auto-scroll goes on from the page the user swiped to.
 */
class BannerListPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerListActivity activity;

    BannerListPageChangeListener(BannerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
