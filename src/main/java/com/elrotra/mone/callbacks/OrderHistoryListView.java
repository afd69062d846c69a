/*
 * Callbacks for an order history list that receives the history response, exposes its Activity
 * through two getters and redeclares BaseView's loading calls.
 */
package com.elrotra.mone.callbacks;

import android.app.Activity;

import com.elrotra.model.entities.GetOrderHistoryResponse;

import app.api.mvp.view.base.BaseView;

public interface OrderHistoryListView extends BaseView {

    void showOrderHistory(GetOrderHistoryResponse response);

    Activity getActivity2();

    Activity getViewActivity();

    @Override
    void showLoading();

    @Override
    void hideLoading();
}
