package com.elrotra.mone.views.adapters;

import android.view.View;

/**
 * Passes the banner position captured when the listener was created to onPositionSelected.
 */
class CategoryBannerClickListener implements View.OnClickListener {

    private final CategoryBannersAdapter adapter;
    private final int position;

    CategoryBannerClickListener(CategoryBannersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onPositionSelected(position);
    }
}
