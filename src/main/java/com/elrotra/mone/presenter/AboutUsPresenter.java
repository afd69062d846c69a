/*
 * Fetches the store's "about us" content for an AboutUsView through the shared ModelApp event bus.
 * loadAboutUs shows progress and hands an AboutUsRequest to AboutUsApi. The reply comes back as an
 * event to one of the onEvent handlers, which hide progress and pass the response or an error to
 * the view. registerEventBus must be in effect before loading, or replies are not delivered here.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AboutUsRequest;
import com.elrotra.model.entities.AboutUsResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.mone.callbacks.AboutUsView;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.AboutUsApi;

public class AboutUsPresenter implements BasePresenter {

    private static final String logTag = "a";
    private final AboutUsView view;
    private final AboutUsApi interactor;

    public AboutUsPresenter(AboutUsView view) {
        this.view = view;
        interactor = new AboutUsApi();
    }

    /**
     * When offline, no request is sent and progress is never shown, so the view receives only the
     * error.
     */
    public void loadAboutUs(int storeId) {
        Logger.log(logTag, "doCountryList()");
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            AboutUsRequest request = new AboutUsRequest();
            request.setStoreId(storeId);
            interactor.getAboutUs(request);
        } else {
            view.showError(1, 0, "", "");
        }
    }

    public void unregisterEventBus() {
        ModelApp.getEventBus().unregister(this);
    }

    /**
     * EventBus picks the handler by the type of the posted event: an AboutUsResponse, an ApiError
     * or a plain String.
     */
    public void onEvent(AboutUsResponse response) {
        view.showAboutUs(response);
        view.hideProgress();
    }
    public void onEvent(ApiError apiError) {
        view.hideProgress();
        view.showError(3, 0, apiError.getMessage(), "");
    }
    public void onEvent(String aApiError) {
        view.hideProgress();
        view.showError(2, 0, "", "");

    }
    public void registerEventBus() {
        ModelApp.getEventBus().register(this);
    }
}
