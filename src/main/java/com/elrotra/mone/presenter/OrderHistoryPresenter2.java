/*
 * Loads pages of order history for the stored customer through an EventBus instance private to
 * this presenter, which it hands to OrderHistoryApiImpl so that replies reach only this
 * subscriber. registerEventBus must run before loadOrderHistory for the response, ApiError and
 * HttpError events to reach the view. Each failure becomes an error dialog of a fixed kind: 1 for
 * no network, 2 for HTTP and 3 for API errors.
 */
package com.elrotra.mone.presenter;

import android.content.SharedPreferences;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetOrderHistoryRequest;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.OrderHistoryListView;

import app.api.request.OrderHistoryApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

public class OrderHistoryPresenter2 implements BasePresenter {
    private static final String TAG = PlaceInquiryPresenter.class.getSimpleName();
    private final OrderHistoryApiImpl orderHistoryApi;
    private final OrderHistoryListView view;
    private final de.greenrobot.event.EventBus eventBus = new de.greenrobot.event.EventBus();
    private int customerId = 0;

    public OrderHistoryPresenter2(OrderHistoryListView view) {
        this.orderHistoryApi = new OrderHistoryApiImpl(eventBus);
        this.view = view;

        SharedPreferences preferences = MoneApp.loadPreferences("login", 0);
        String custId = preferences.getString("customerId", null);
        try {
            this.customerId = custId != null ? Integer.parseInt(CipherUtils.decrypt(custId)) : 0;
        } catch (NumberFormatException ex) {
        }
    }

    public void loadOrderHistory(int pageSize, int pageIndex, int aOrderInquiryType, boolean refresh) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // The loading indicator appears only for the first page and only when the load is not
            // a refresh. For example, page 1 with refresh false shows it, while page 2 or refresh
            // true does not.
            if (pageIndex == 1) {
                if (!refresh) {
                    view.showLoading();
                }
            }
            GetOrderHistoryRequest getOrderHistoryRequest = new GetOrderHistoryRequest();
            getOrderHistoryRequest.setPageIndex(pageIndex);
            getOrderHistoryRequest.setPageSize(pageSize);
            getOrderHistoryRequest.setCustomerId(customerId);
            getOrderHistoryRequest.setOrderInquiryType(aOrderInquiryType);
            orderHistoryApi.getOrderHistory(getOrderHistoryRequest);
        } else {
            view.showErrorDialog(1, 0, "", "");
        }
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public void onEvent(HttpError aError) {
        view.showErrorDialog(2, 0, aError.getErrorMessage(view.getActivity()), "");
    }

    public void onEvent(ApiError anApiError) {
        view.showErrorDialog(3, 0, anApiError.getMessage(), "");
    }

    public void onEvent(GetOrderHistoryResponse aResponse) {
        view.hideLoading();
        view.showOrderHistory(aResponse);
        // Stops this response from going on to other subscribers of the bus once it has been
        // shown.
        eventBus.cancelEventDelivery(aResponse);
    }

    public void registerEventBus() {
        // The check lets this be called repeatedly without the bus rejecting a second registration
        // of the same subscriber.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }
}
