/*
 * Final UI-thread step of the delayed branch search: runs searchBranches with the query captured
 * when the search was scheduled.
 */
package com.elrotra.mone.presenter;

class SearchQueryRunnable implements Runnable {

    final SearchDelayRunnable delayRunnable;

    SearchQueryRunnable(SearchDelayRunnable aRunnable) {
        this.delayRunnable = aRunnable;
    }

    @Override
    public void run() {
        delayRunnable.presenter.searchBranches(delayRunnable.query);
    }
}
