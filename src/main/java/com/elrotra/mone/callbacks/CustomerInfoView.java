/*
 * Callbacks for a customer profile screen that shows customer info, reports a save in progress,
 * takes the update result and handles logout. Field errors go to separate name, phone and email
 * methods. Other failures go to showError, to an error view with type, code, title and message, or
 * to a no-internet state.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;

import app.api.mvp.view.base.BaseView;

public interface CustomerInfoView extends BaseView {
    void showSaveProgress();

    void showCustomerInfo(GetCustomerInfoResponse response);

    void onCustomerInfoUpdated(UpdateCustomerInfoResponse response);

    void onLogout();

    @Override
    void showError(String s);

    void showNameError(String message);

    void showPhoneError(String message);

    void showEmailError(String message);

    @Override
    void showLoading();

    @Override
    void hideLoading();

    void showErrorView(int errorType, int errorCode, String title, String message);

    void showNoInternet();
}
