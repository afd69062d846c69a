/*
 * Timer task that drives the catalog auto-scroll by scheduling one CatalogAutoScrollRunnable per
 * tick.
 */
package com.elrotra.mone.views.activities;

import java.util.TimerTask;

class CatalogAutoScrollTask extends TimerTask {
    final BranchCatalogsActivity activity;

    CatalogAutoScrollTask(BranchCatalogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so the page change is handed to the UI thread.
        this.activity.runOnUiThread(new CatalogAutoScrollRunnable(this));
    }
}
