/*
 * Runnable that, when run, tells the adapter held by the given OrderStatusCheckListener its whole
 * data set changed.
 */
package com.elrotra.mone.views.adapters;

class DataSetChangedRunnableA implements Runnable {
    final OrderStatusCheckListener target;

    DataSetChangedRunnableA(OrderStatusCheckListener orderStatusCheckListener) {
        this.target = orderStatusCheckListener;
    }

    @Override
    public void run() {
        this.target.adapter.notifyDataSetChanged();
    }
}
