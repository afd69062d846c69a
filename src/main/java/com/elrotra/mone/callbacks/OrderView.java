/*
 * Callbacks an order presenter drives: the available delivery slots, the result of applying a
 * promo code, a stock list, the placed order's reply, and a start signal for the order flow.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.StockInfo;

import java.util.ArrayList;

import app.api.mvp.view.base.BaseView;

/**
 * Delivery slot, promo code and order placement callbacks.
 */
public interface OrderView extends BaseView {

    void showDeliverySlots(GetDeliverySlotsResponse response);

    void showPromoResult(ApplyPromoCodeResponse response);

    void showStock(ArrayList<StockInfo> stockInfos);

    void showOrderPlaced(PlaceOrderResponse response);

    void showOrderStart();
}
