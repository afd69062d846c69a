/*
 * Runs on the scheduler thread after the search delay and passes the page reset to the UI thread
 * through ResetPageRunnable.
 */
package com.elrotra.mone.presenter;

class ReloadOrdersRunnable implements Runnable {

    final OrderListPresenter presenter;

    ReloadOrdersRunnable(final OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.getActivity().runOnUiThread(new ResetPageRunnable(this));
    }

}
