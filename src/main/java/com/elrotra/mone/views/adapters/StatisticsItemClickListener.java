/*
 * Click handler for one statistics row: it parses the row's url and starts an ACTION_VIEW activity
 * for it from the adapter's context.
 */
package com.elrotra.mone.views.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elrotra.model.entities.GetStatasticsResponse.ShareList;

/**
 * Opens the shared link of a statistics row.
 */
class StatisticsItemClickListener implements View.OnClickListener {
    final StatasticsListAdapter adapter;
    /**
     * Held per listener, so each click opens the url of the row this listener was built for.
     */
    final ShareList shareList;

    StatisticsItemClickListener(StatasticsListAdapter adapter, ShareList shareList) {
        this.adapter = adapter;
        this.shareList = shareList;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareList.getUrl())));
    }
}
