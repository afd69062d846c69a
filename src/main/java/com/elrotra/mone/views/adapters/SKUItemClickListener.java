/*
 * Click handler that reports the position captured at bind time, together with the adapter's
 * defaultIndex, to the adapter's callback.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class SKUItemClickListener implements View.OnClickListener {
    final SKUListAdapter adapter;
    final int position;

    SKUItemClickListener(SKUListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onPageChanged(position, adapter.defaultIndex);
    }
}
