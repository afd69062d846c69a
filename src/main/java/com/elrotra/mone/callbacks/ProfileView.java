package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Change password callbacks: showName on success, and one error callback per password field
 * (old: showAddressError, new: showEmail, confirm: showPhone).
 */
public interface ProfileView extends BaseView {

    void showName(String message);

    void showEmail(String message);

    void showPhone(String message);

    void showAddressError(String message);

    void showNoInternetMessage();
}
