/*
 * Copies each selected pager position into BranchCatalogsActivity.currentPage. After a manual
 * swipe, the next auto-scroll tick then advances from the page the user picked.
 */
package com.elrotra.mone.views.activities;

import android.support.v4.view.ViewPager;

class CatalogPageChangeListener implements ViewPager.OnPageChangeListener {
    final BranchCatalogsActivity activity;

    CatalogPageChangeListener(BranchCatalogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        this.activity.currentPage = arg0;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
