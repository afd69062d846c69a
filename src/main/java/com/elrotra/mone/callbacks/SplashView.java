package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Login/register host: country list loading, and hideSplash to leave once logged in.
 */
public interface SplashView extends BaseView {

    void showEmpty();

    void showSplash();

    void hideSplash();
}
