/*
 * Screen callbacks that receive the about-us response, with BaseView's loading show and hide
 * redeclared.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.AboutUsResponse;

import app.api.mvp.view.base.BaseView;

public interface AboutUsView extends BaseView {

    void showAboutUs(AboutUsResponse response);

    @Override
    void showLoading();

    @Override
    void hideLoading();
}
