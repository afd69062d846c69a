/*
 * Click handler for a banner that passes the adapter's item at the position captured at bind time
 * to the adapter's listener.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class HomescreenBannerClickListener implements View.OnClickListener {
    final HomescreenCategoryBannersAdapter adapter;
    final int position;

    HomescreenBannerClickListener(HomescreenCategoryBannersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemSelected(adapter.items.get(position));
    }
}
