/*
 * Implements the BaseView loading and error callbacks once for the order history tab fragments by
 * forwarding each to showProgress, hideProgress, showMessage or the four-argument showError.
 */
package com.elrotra.mone.views.fragments;

import android.support.v4.app.Fragment;

import app.api.mvp.view.base.BaseView;

/**
 * BaseView methods both order history tabs answer the same way.
 */
abstract class OrderHistoryTabFragment extends Fragment implements BaseView {

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showError(int errorCode, String message) {
        // The error code is dropped; only the message is passed on, as in the one-argument form.
        showMessage(message);
    }

    @Override
    public void showErrorDialog(int errorType, int httpCode, String message, String errorTitle) {
        showError(errorType, httpCode, message, errorTitle);
    }
}
