/*
 * Loads paged order or inquiry history and return status for an OrderReturnView. Both requesters
 * share the presenter's private EventBus, so their results reach the onEvent overloads below once
 * registerEventBus has run. customerId is decrypted from the "login" preferences at construction
 * and is sent with each history page.
 */
package com.elrotra.mone.presenter;

import app.api.request.OrderHistoryApiImpl;
import app.api.request.ReturnStatusApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetOrderHistoryRequest;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetReturnStatusRequest;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.OrderReturnView;

public class OrderHistoryPresenter implements BasePresenter {

    private static final String LOG_TAG = PlaceInquiryPresenter.class.getSimpleName();

    private final OrderReturnView view;
    private int customerId = 0;
    private final de.greenrobot.event.EventBus eventBus = new de.greenrobot.event.EventBus();
    private final OrderHistoryApiImpl orderHistoryRequester = new OrderHistoryApiImpl(eventBus);
    private final ReturnStatusApiImpl returnStatusRequester = new ReturnStatusApiImpl(eventBus);

    public OrderHistoryPresenter(OrderReturnView view) {
        this.view = view;
        String encryptedCustomerCode = MoneApp.loadPreferences("login", 0).getString("customerId", null);
        try {
            // An absent preference or a decrypted value that is not a number leaves customerId at
            // 0, since the NumberFormatException is caught and ignored.
            this.customerId = encryptedCustomerCode != null? Integer.parseInt(CipherUtils.decrypt(encryptedCustomerCode)): 0;
        } catch (NumberFormatException nfe) {
        }

    }

    public void requestReturnStatus(String referenceNumber) {

        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {
            view.showProgress();
            GetReturnStatusRequest request = new GetReturnStatusRequest();
            request.setOrderReferenceNumber(referenceNumber);
            returnStatusRequester.getReturnStatus(request);
        } else {
            view.showError(1,0,"","");
        }
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public void onEvent(HttpError httpError) {
        // HTTP errors show code 2 with the message built from the view's context, and API errors
        // show code 3 with the server message.
        view.showError(2,0,httpError.getErrorMessage(view.getContext()),"");
    }

    public  void onEvent(ApiError apiError) {
        view.showError(3,0,apiError.getMessage(),"");
    }
    public void onEvent(GetOrderHistoryResponse getOrderHistoryResponse){
        view.hideProgress();
        view.showOrderHistory(getOrderHistoryResponse);
        // Cancelling delivery keeps lower-priority subscribers on this bus from also receiving the
        // page; this works only from inside a posting-thread handler like this one.
        eventBus.cancelEventDelivery(getOrderHistoryResponse);
    }

    public void onEvent(GetReturnStatusResponse response){
        view.hideProgress();
        view.showReturnStatus(response);
    }

    public void loadOrderHistory(int pageSize, int pageIndex, int orderType, boolean silentLoading) {
        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {
            // The spinner appears only for the first page of a non-silent load: pageIndex 2, or
            // pageIndex 1 with silentLoading true, sends the request without it. Offline shows
            // error code 1 even for silent loads.
            if (pageIndex == 1 && !silentLoading) {
                view.showProgress();
            }
            GetOrderHistoryRequest request = new GetOrderHistoryRequest();
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);
            request.setCustomerId(customerId);
            request.setOrderInquiryType(orderType);
            orderHistoryRequester.getOrderHistory(request);
        } else {
            view.showError(1,0,"","");
        }
    }


    public void registerEventBus() {
        // The isRegistered check makes repeated calls harmless, since greenrobot EventBus throws
        // on a second registration.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }
}
