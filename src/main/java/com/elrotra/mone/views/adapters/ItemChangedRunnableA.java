/*
 * Runnable that marks only position 0 of the OrderStatusCheckListener's adapter as changed,
 * through notifyItemChanged(0), when run.
 */
package com.elrotra.mone.views.adapters;

class ItemChangedRunnableA implements Runnable {
    final OrderStatusCheckListener target;

    ItemChangedRunnableA(OrderStatusCheckListener orderStatusCheckListener) {
        this.target = orderStatusCheckListener;
    }

    @Override
    public void run() {
        this.target.adapter.notifyItemChanged(0);
    }
}
