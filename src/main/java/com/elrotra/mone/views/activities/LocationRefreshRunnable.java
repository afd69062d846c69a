/*
 * Runnable whose run calls onLocationRefreshed on the LocationBasedActivity it holds, so that call
 * can be posted or scheduled.
 */
package com.elrotra.mone.views.activities;

class LocationRefreshRunnable implements Runnable {
    final LocationBasedActivity activity;

    LocationRefreshRunnable(LocationBasedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.onLocationRefreshed();
    }
}
