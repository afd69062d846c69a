package com.elrotra.mone.callbacks;

import android.content.Context;

import com.elrotra.model.entities.CustomerResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Merchant customer (buyer) list callbacks.
 */
public interface CustomerView extends BaseView {

    Context getContext();

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showError(int errorType, int errorCode, String message, String title);

    void showCustomer(CustomerResponse response);

    void showCustomerStart();
}
