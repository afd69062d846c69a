package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Redeclares only BaseView's hideLoading and adds nothing new.
 */
public interface RefreshableView extends BaseView {

    @Override
    void hideLoading();
}
