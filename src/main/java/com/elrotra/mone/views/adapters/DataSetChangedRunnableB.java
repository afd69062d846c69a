/*
 * Runnable that calls notifyDataSetChanged on its OrderStatusCheckListener's adapter when run; the
 * listener is fixed at construction.
 */
package com.elrotra.mone.views.adapters;

class DataSetChangedRunnableB implements Runnable {
    final OrderStatusCheckListener target;

    DataSetChangedRunnableB(OrderStatusCheckListener orderStatusCheckListener) {
        this.target = orderStatusCheckListener;
    }

    @Override
    public void run() {
        this.target.adapter.notifyDataSetChanged();
    }
}
