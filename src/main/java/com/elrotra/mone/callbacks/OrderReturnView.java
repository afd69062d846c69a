/*
 * Callbacks for an order return screen that receives order history and a return status, exposes
 * its Activity through two getters, and redeclares BaseView's loading calls.
 */
package com.elrotra.mone.callbacks;

import android.app.Activity;

import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;

import app.api.mvp.view.base.BaseView;

public interface OrderReturnView extends BaseView {

    Activity getActivity2();

    Activity getViewActivity();

    void showOrderHistory(GetOrderHistoryResponse response);

    void showReturnStatus(GetReturnStatusResponse response);

    @Override
    void showLoading();

    @Override
    void hideLoading();
}
