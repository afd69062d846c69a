package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Delivery address list callbacks: showPasswordChanged once the backend's addresses are stored.
 */
public interface ChangePasswordView extends BaseView {

    void showPasswordChanged();

    void showNoInternet();
}
