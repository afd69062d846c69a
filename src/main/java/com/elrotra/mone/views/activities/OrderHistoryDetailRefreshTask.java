package com.elrotra.mone.views.activities;

/**
 * Reloads the order details shown in {@link OrderHistoryDetailActivity}.
 *
 */
class OrderHistoryDetailRefreshTask implements Runnable
{

    /**
     * Reference to the {@link OrderHistoryDetailActivity}
     */
    final OrderHistoryDetailActivity activity;

    /**
     * Constructor to inject reference.
     *
     * @param activity reference of the {@link OrderHistoryDetailActivity}
     *
     * @see OrderHistoryDetailActivity
     */
    OrderHistoryDetailRefreshTask(OrderHistoryDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override public void run()
    {
        // refNo and orderType are read when run, not when the task is built, so the activity's
        // current values are always used.
        activity.presenter.loadOrderDetail(activity.refNo, activity.orderType);
    }
}
