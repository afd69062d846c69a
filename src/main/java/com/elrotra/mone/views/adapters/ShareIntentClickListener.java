/*
 * Click handler that, at click time, reads the entry at its stored position in the
 * ShareIntentAdapter's resolveInfos and passes it to the adapter listener's onAppSelected.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class ShareIntentClickListener implements View.OnClickListener {
    final ShareIntentAdapter adapter;

    final int position;

    ShareIntentClickListener(ShareIntentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAppSelected(adapter.resolveInfos.get(position));
    }
}
