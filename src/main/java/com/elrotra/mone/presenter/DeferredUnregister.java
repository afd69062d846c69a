/*
 * Runnable that unregisters the presenter held by a DelayedRefreshTask.
 */
package com.elrotra.mone.presenter;

class DeferredUnregister implements Runnable {
  final DelayedRefreshTask presenter;

  DeferredUnregister(DelayedRefreshTask aPresenter) {
    presenter = aPresenter;
  }

  @Override public void run() {
    presenter.presenter.unregister();
  }
}
