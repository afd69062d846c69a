/*
 * Callbacks for an order detail screen that receives the order, cancel and return-status results
 * (each with an extra string) and the outcome of rating. It shows a rating dialog for an order id
 * and lists of cancel or return reasons. Progress is toggled through one boolean method, and the
 * screen exposes its Activity and a retry hook.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.model.entities.RateOrderResponse;

import android.app.Activity;

import java.util.ArrayList;

import app.api.mvp.view.base.BaseView;

public interface OrderDetailView extends BaseView {
    void showOrderDetail(OrderHistoryDetailResponse response);

    void onOrderCancelled(CancelOrderResponse response, String s);

    void showReturnStatus(GetReturnStatusResponse response, String s);

    void showRatingDialog(int orderId);

    void setProgressVisible(boolean visible);

    void onRetry();

    void showCancelReasons(ArrayList<String> reasonsList);

    void showReturnReasons(ArrayList<String> reasonsList);

    void onOrderRated(RateOrderResponse rateOrderResponse);

    Activity getActivityContext();


}
