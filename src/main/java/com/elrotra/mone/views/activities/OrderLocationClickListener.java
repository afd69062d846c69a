/*
 * Opens a map at the branch's coordinates when the view is tapped, reading the latitude and
 * longitude from the order history response captured at construction.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.mone.utils.AppUtils;

class OrderLocationClickListener implements View.OnClickListener {
    final OrderHistoryDetailActivity activity;
    final OrderHistoryDetailResponse response;

    OrderLocationClickListener(OrderHistoryDetailActivity orderHistoryDetailActivity, OrderHistoryDetailResponse orderHistoryDetailResponse) {
        activity = orderHistoryDetailActivity;
        response = orderHistoryDetailResponse;
    }

    @Override
    public void onClick(View onClickListener) {
        AppUtils.openMap(activity, response.getBranchLatitude(), response.getBranchLongitude());
    }
}
