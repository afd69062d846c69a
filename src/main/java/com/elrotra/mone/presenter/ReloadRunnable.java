/*
 * Runs a location search for the owning DelayedSearchTask's query, read when run rather than when
 * built.
 */
package com.elrotra.mone.presenter;

class ReloadRunnable implements Runnable {
    final DelayedSearchTask owner;

    ReloadRunnable(DelayedSearchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.searchLocations(owner.query);
    }
}
