/*
 * Loads a customer's favorite branches page by page and removes a branch from the favorites. The
 * presenter owns a private EventBus and passes it to FavoriteBranchApiImpl, so replies reach only
 * this presenter once register has been called. Requests go out only when the network is
 * available; otherwise the view shows an empty state or an error view. Each reply type is routed
 * by its class to one onEvent overload.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetFavoriteBranchesRequest;
import com.elrotra.model.entities.GetFavoriteBranchesResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.FavoritesView;

import app.api.request.FavoriteBranchApiImpl;

public class FavoriteBranchesPresenter implements app.api.base.mvp.presenter.BasePresenter {
    private double referenceLatitude = 1000.0d;
    private double referenceLongitude = 1000.0d;
    /**
     * Stays 0 when no id is stored or the decrypted value is not an integer; the
     * NumberFormatException is swallowed on purpose.
     */
    public int customerId = 0;
    /**
     * A private instance rather than the default bus, so events from other presenters do not
     * arrive here.
     */
    de.greenrobot.event.EventBus eventBus = new de.greenrobot.event.EventBus();
    private final FavoriteBranchApiImpl favoriteBranchApi = new FavoriteBranchApiImpl(this.eventBus);
    private final FavoritesView view;

    public FavoriteBranchesPresenter(FavoritesView view) {
        this.view = view;
        String customerIdString = MoneApp.loadPreferences("login", 0).getString("customerId", null);
        try {
            this.customerId = customerIdString != null ? Integer.parseInt(CipherUtils.decrypt(customerIdString)) : 0;
        } catch (NumberFormatException e) {
        }
    }

    public void register() {
        this.eventBus.register(this);
    }

    public void unregister() {
        this.eventBus.unregister(this);
    }

    public void onEvent(ApiError httpError) {
        this.view.hideProgress();
        // Error views are told apart by the first argument: 3 carries the ApiError message, 1 is
        // used when loadFavoriteBranches finds no network, and 2 is used for a String event.
        this.view.showErrorView(3, 0, httpError.getMessage(), "");
    }

    /**
     * aFromIndex and aTotalDataSize become the request's page index and page size. When
     * hideProgress is true, no spinner is shown, and being offline shows the empty state instead
     * of error view 1.
     */
    public void loadFavoriteBranches(int aFromIndex, int aTotalDataSize, boolean hideProgress) {
        if (NetworkUtils.isNetworkAvailable(this.view.getActivity())) {
            if (!hideProgress) {
                this.view.showProgress();
            }
            GetFavoriteBranchesRequest aRequest = new GetFavoriteBranchesRequest();
            aRequest.setCustomerId(this.customerId);
            aRequest.setPageIndex(aFromIndex);
            aRequest.setPageSize(aTotalDataSize);
            this.favoriteBranchApi.getFavoriteBranches(aRequest);
            return;
        }
        if (hideProgress) {
            this.view.showEmpty();
        } else {
            this.view.showErrorView(1, 0, "", "");
        }
    }

    /**
     * Any String posted on this bus is treated as a failure, whatever its text.
     */
    public void onEvent(String msg) {
        this.view.hideProgress();
        this.view.showErrorView(2, 0, "", "");
    }

    public void onEvent(GetFavoriteBranchesResponse getFavoriteBranchesResponse) {
        this.view.hideProgress();
        this.view.showFavoriteBranches(getFavoriteBranchesResponse);
    }

    /**
     * false reports the removal through onFavoriteRemoved, while true only hides progress.
     */
    public void onEvent(Boolean response) {
        this.view.hideProgress();
        if (!response) {
            this.view.onFavoriteRemoved();
        }
    }

    /**
     * Removes branch aId from this customer's favorites; the reply arrives as Boolean false.
     */
    public void loadBranchPage(int aId) {
        if (NetworkUtils.isNetworkAvailable(this.view.getActivity())) {
            this.view.showProgress();
            this.favoriteBranchApi.removeFavoriteBranch(this.customerId, aId);
            return;
        }
        this.view.showEmpty();
    }
}
