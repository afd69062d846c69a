package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Redeclares BaseView's hideLoading and adds onError.
 */
public interface RefreshableView extends BaseView {

    @Override
    void hideLoading();

    void onError(int errorType, int eventCode, String title, String message);
}
