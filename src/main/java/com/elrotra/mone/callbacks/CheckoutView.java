/*
 * Callbacks for a checkout flow in which stock problems, delivery slots, promo apply and cancel
 * results, and the placed order each arrive through their own method. Besides the redeclared
 * showLoading and hideLoading, it has hideProgress and hideLoader as further hide calls, plus
 * summary, checkout-start and no-internet signals.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.StockInfo;

import java.util.ArrayList;

import app.api.mvp.view.base.BaseView;

public interface CheckoutView extends BaseView {

    void showStockIssues(ArrayList<StockInfo> response);

    void showDeliverySlots(GetDeliverySlotsResponse response);

    void onPromoApplied(ApplyPromoCodeResponse response);

    void onPromoCancelled(CancelPromocodeResponse response);

    void onOrderPlaced(PlaceOrderResponse response);

    @Override
    void showError(String s);

    @Override
    void hideLoading();

    void hideProgress();

    void showSummary();

    void onCheckoutStart();

    @Override
    void showLoading();

    void hideLoader();

    void showNoInternet();
}
