/*
 * Runnable holding a presenter and a query. It posts a ReloadRunnable, built from itself, to the
 * activity's UI thread.
 */
package com.elrotra.mone.presenter;

class DelayedSearchTask implements Runnable {
  final LocationSearchPresenter presenter;
  final String query;
  DelayedSearchTask(LocationSearchPresenter aPresenter, String aQuery) {
    presenter = aPresenter;
    query = aQuery;
  }
  @Override public void run() {
    presenter.view.getActivity().runOnUiThread(new ReloadRunnable(this));
  }
}
