/*
 * Adds to BaseView a text error, a four-part error view, a coded login error, and loading the next
 * fragment.
 */
package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Auto-login callbacks of the home screen.
 */
public interface ReceiptView extends BaseView {

    void showErrorMessage(String message);

    void showErrorView(int errorType, int errorCode, String message, String title);

    void handleLoginError(int errorCode, String message);

    void loadRespectiveFragment();
}
