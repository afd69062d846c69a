package com.elrotra.mone.callbacks;

import android.app.Activity;

import app.api.mvp.view.base.BaseView;

/**
 * Auto-login callbacks of the home screen.
 */
public interface ReceiptView extends BaseView {

    Activity getActivity();

    void showLoading();

    void hideLoading();

    void showErrorMessage(String message);

    void showErrorView(int errorType, int errorCode, String message, String title);

    void handleLoginError(int errorCode, String message);

    void loadRespectiveFragment();
}
