/*
 * On the UI thread, sends the order list back to page 1 and reloads it, so a new search starts
 * from the first page.
 */
package com.elrotra.mone.presenter;

class ResetPageRunnable implements Runnable {

    final ReloadOrdersRunnable owner;

    ResetPageRunnable(final ReloadOrdersRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.pageIndex = 1;
        owner.presenter.refreshOrders();
    }
}
