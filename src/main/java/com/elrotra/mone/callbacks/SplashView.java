package com.elrotra.mone.callbacks;

import android.content.Context;

import app.api.mvp.view.base.BaseView;

/**
 * Login/register host: country list loading, and hideSplash to leave once logged in.
 */
public interface SplashView extends BaseView {

    Context getContext();

    void showProgress();

    void hideProgress();

    void showEmpty();

    void showMessage(String message);

    void showSplash();

    void hideSplash();
}
