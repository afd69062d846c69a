/*
 * Supplies the list of order statuses, loaded through OrderStatus with the view's activity. While
 * registered, it shows the message of any ApiError posted on the default EventBus.
 */
package com.elrotra.mone.presenter;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.mone.callbacks.EmptyView;

import app.api.request.PlaceInquiryApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

import java.util.List;

public class OrderStatusPresenter implements BasePresenter {

    private final PlaceInquiryApiImpl placeInquiryApi = new PlaceInquiryApiImpl();
    private final EmptyView view;
    private final de.greenrobot.event.EventBus eventBus;

    public OrderStatusPresenter(EmptyView view) {
        this.view = view;
        this.eventBus = de.greenrobot.event.EventBus.getDefault();
    }

    /**
     * Nothing is cached in this presenter; each call asks OrderStatus again.
     */
    public List<OrderStatus> getOrderStatuses() {
        return OrderStatus.loadOrderStatuses(view.getActivity());
    }



    public void register() {
        eventBus.register(this);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError apiError) {
        view.showMessage(apiError.getMessage());
    }
}
