/*
 * Subscribes a RefreshableView to the application-wide bus from ModelApp and turns ApiError and
 * String events into error displays; the handlers run only between registerEventBus and
 * unregisterEventBus.
 */
package com.elrotra.mone.presenter;

import app.api.request.StoreBranchApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.mone.callbacks.RefreshableView;

public class ModelEventPresenter implements BasePresenter {

    private final StoreBranchApiImpl accessRequester = new StoreBranchApiImpl();
    private final RefreshableView view;

    public ModelEventPresenter(RefreshableView view){
        this.view = view;
    }

    public  void registerEventBus() {
        ModelApp.getEventBus().register(this);
    }

    public  void unregisterEventBus() {
        ModelApp.getEventBus().unregister(this);
    }

    public  void onEvent(ApiError apiError) {
        view.hideProgress();
        // API errors show code 3 with the server message; a String event shows code 2 with empty
        // text and its payload is not read.
        view.showError(3,0,apiError.getMessage(),"");
    }

    public  void onEvent(String serverError) {
        view.hideProgress();
        view.showError(2,0,"","");
    }

}
