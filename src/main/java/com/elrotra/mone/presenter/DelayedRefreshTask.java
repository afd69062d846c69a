/*
 * Runnable that ProductListingPresenter schedules one second ahead; when it fires on the executor
 * thread, it posts a DeferredUnregister built from itself to the activity's UI thread.
 */
package com.elrotra.mone.presenter;

class DelayedRefreshTask implements Runnable {
    final ProductListingPresenter presenter;

    DelayedRefreshTask(ProductListingPresenter p) {
        this.presenter = p;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.presenter.getView().getActivity().runOnUiThread(new DeferredUnregister(this));
    }
}
