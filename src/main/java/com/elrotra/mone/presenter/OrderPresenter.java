/*
 * Requests delivery slots for a branch and relays order replies to OrderView: slots, promo
 * results, placed orders, cancellations and errors. Everything runs over a private EventBus that
 * is shared with PlaceOrderApiImpl, so register must be called before replies can be delivered.
 * Delivery slots use the view's loading indicator, while the other replies hide its progress
 * indicator. Only loadDeliverySlots sends a request from this class.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.GetDeliverySlotsRequest;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.callbacks.OrderView;
import com.elrotra.mone.utils.AppUtils;

import app.api.request.PlaceOrderApiImpl;

public class OrderPresenter implements app.api.base.mvp.presenter.BasePresenter {
    private static final String logTag = "F";
    private final OrderView view;
    /**
     * Private bus passed to the API implementation, so only its replies reach this presenter.
     */
    private final de.greenrobot.event.EventBus eventBus = new de.greenrobot.event.EventBus();
    private final PlaceOrderApiImpl deliverySlotApi = new PlaceOrderApiImpl(this.eventBus);
    /**
     * Taken from the social login info when present; otherwise it stays 0.
     */
    private int customerId = 0;
    private final UserInfo userInfo;

    public OrderPresenter(OrderView orderView) {
        this.view = orderView;
        if (AppUtils.getSocialUserInfo() != null) {
            this.customerId = AppUtils.getSocialUserInfo().getCustomerId();
        }
        this.userInfo = AppUtils.getCurrentUserInfo();
    }

    public void loadDeliverySlots(int aBranchId) {
        // No network check is made here; the loading indicator is cleared only by a
        // GetDeliverySlotsResponse event.
        this.view.showLoading();
        GetDeliverySlotsRequest aRequest = new GetDeliverySlotsRequest();
        aRequest.setBranchId(aBranchId);
        this.deliverySlotApi.getDeliverySlots(aRequest);
    }

    public void unregister() {
        this.eventBus.unregister(this);
    }

    public void onEvent(GetDeliverySlotsResponse response) {
        // A null response skips display but still clears the loading indicator.
        if (response != null) {
            this.view.showDeliverySlots(response);
        }
        this.view.hideLoading();
    }

    public void onEvent(ApplyPromoCodeResponse response) {
        if (response != null) {
            this.view.showPromoResult(response);
        }
        this.view.hideProgress();
    }

    public void register() {
        this.eventBus.register(this);
    }

    /**
     * A non-empty malStockInfo list means some items lack stock, and the view shows it instead of
     * the placed order. A null or empty list counts as success.
     */
    public void onEvent(PlaceOrderResponse aUser) {
        this.view.hideProgress();
        Logger.debug(logTag, "onEvent (PlaceOrderResponse aUser): " + aUser.getOrderReferenceNumber());
        boolean notEnoughStock = false;
        if (aUser.getMalStockInfo() != null && aUser.getMalStockInfo().size() > 0) {
            notEnoughStock = true;
        }
        if (notEnoughStock) {
            this.view.showStock(aUser.getMalStockInfo());
        } else {
            this.view.showOrderPlaced(aUser);
        }
    }

    public void onEvent(CancelOrderResponse aUser) {
        this.view.hideProgress();
        Logger.debug(logTag, "onEvent (CancelOrderResponse aUser): " + aUser.getOrderReferenceNumber());
        // After a cancellation the view returns to its starting state.
        this.view.showOrderStart();
    }

    public void onEvent(ApiError aApiError) {
        Logger.debug(logTag, "ApiError getStatusCode: " + aApiError.getStatusCode() + ",getMessage: " + aApiError.getMessage());
        this.view.hideProgress();
        this.view.showError(aApiError.getMessage());
    }

    public void onEvent(HttpError httpError) {
        Logger.debug(logTag, "HttpError httpError");
        this.view.hideProgress();
        // The message is resolved against the activity, so the view must still have one.
        this.view.showError(httpError.getErrorMessage(this.view.getActivity()));
    }
}
