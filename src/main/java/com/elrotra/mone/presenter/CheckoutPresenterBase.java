/*
 * Keeps the PlainView it is constructed with and a retry counter that starts at zero, and defines
 * no methods.
 */
package com.elrotra.mone.presenter;

import app.api.base.mvp.presenter.BasePresenter;

import com.elrotra.mone.callbacks.PlainView;

public class CheckoutPresenterBase implements BasePresenter {

    int retryCount = 0;
    PlainView view;

    public CheckoutPresenterBase(PlainView view) {
        this.view = view;
    }
}
