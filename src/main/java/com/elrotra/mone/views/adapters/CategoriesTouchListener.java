package com.elrotra.mone.views.adapters;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps a touch that starts on a row of the home page that scrolls sideways with that row, so
 * the page list does not take it over.
 */
class CategoriesTouchListener implements View.OnTouchListener {
    final RecyclerViewDataAdapter adapter;

    CategoriesTouchListener(RecyclerViewDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(v.canScrollHorizontally(1) || v.canScrollHorizontally(-1));
        return false;
    }
}
