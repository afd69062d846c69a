/*
 * A page change listener for the banner pager that keeps a reference to its adapter. All three
 * callbacks have empty bodies, so scroll state changes, scrolling and page selection cause no
 * action here.
 */
package com.elrotra.mone.views.adapters;

import android.support.v4.view.ViewPager;

/**
 * Listens to page changes of the banner pager
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final RecyclerViewDataAdapter adapter;

    BannerPageChangeListener(RecyclerViewDataAdapter recyclerViewDataAdapter) {
        adapter=recyclerViewDataAdapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
