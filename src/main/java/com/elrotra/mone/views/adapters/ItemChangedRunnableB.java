/*
 * Runnable that calls notifyItemChanged(0) on its OrderStatusCheckListener's adapter, so only the
 * item at position 0 refreshes.
 */
package com.elrotra.mone.views.adapters;

class ItemChangedRunnableB implements Runnable {
    final OrderStatusCheckListener target;

    ItemChangedRunnableB(OrderStatusCheckListener orderStatusCheckListener) {
        this.target = orderStatusCheckListener;
    }

    @Override
    public void run() {
        this.target.adapter.notifyItemChanged(0);
    }
}
