package com.elrotra.mone.callbacks;

import android.content.Context;

import app.api.mvp.view.base.BaseView;

/**
 * Base of the product screens' views: progress, loading and error callbacks.
 */
public interface CartView extends BaseView {

    Context getContext();

    void showProgress();

    void hideProgress();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showError(String message);

    void showError(int errorType, int errorCode, String message, String title);
}
