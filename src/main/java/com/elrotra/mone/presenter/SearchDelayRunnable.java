/*
 * Carries a branch query from the delayed scheduler to the UI thread, where SearchQueryRunnable
 * searches for the exact query captured here rather than any text typed later.
 */
package com.elrotra.mone.presenter;

class SearchDelayRunnable implements Runnable {

    final BranchSearchPresenter presenter;
    final String query;

    SearchDelayRunnable(BranchSearchPresenter aPresenter, String aQuery) {
        this.presenter = aPresenter;
        this.query = aQuery;
    }

    @Override
    public void run() {
        presenter.view.getActivity().runOnUiThread(new SearchQueryRunnable(this));
    }
}
