/*
 * Drives a branch search screen: a typed query waits one second on a single-thread scheduler, then
 * SearchDelayRunnable and SearchQueryRunnable carry it to the UI thread, where searchBranches
 * sends a request tagged with the stored customer id. Results and API errors come back as events
 * on the shared model event bus, so register must be called before a search for the onEvent
 * methods to reach the view. unregister both detaches from the bus and shuts the scheduler down.
 */
package com.elrotra.mone.presenter;

import android.content.SharedPreferences;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BranchSearchRequest;
import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.BranchSearchView;

import app.api.request.BranchSearchApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BranchSearchPresenter implements BasePresenter {

    private static final String TAG = "k";
    final BranchSearchView view;
    private final BranchSearchApiImpl searchRequester;
    private final SharedPreferences preferences;
    /**
     * Stays 0 when no customer id is stored or the decrypted text is not an integer, because the
     * constructor swallows the parse failure.
     */
    private int customerId = 0;
    private ScheduledExecutorService searchExecutor = Executors.newScheduledThreadPool(1);

    public BranchSearchPresenter(BranchSearchView view) {
        this.view = view;
        searchRequester = new BranchSearchApiImpl();
        preferences = MoneApp.loadPreferences("login", 0);
        String custId = preferences.getString("customerId", null);
        try {
            this.customerId = custId != null ? Integer.parseInt(CipherUtils.decrypt(custId)) : 0;
        } catch (NumberFormatException ex) {
        }
    }

    /**
     * Package-private so SearchQueryRunnable can call it once the delay ends. With no network it
     * shows error dialog kind 1 and sends nothing, so no loading indicator is left on screen.
     */
    final void searchBranches(String search) {
        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {

            BranchSearchRequest branchSearchRequest = new BranchSearchRequest();
            branchSearchRequest.setCustomerId(customerId);
            branchSearchRequest.setSearchTerm(search);

            view.showLoading();
            searchRequester.searchBranches(branchSearchRequest);
        } else {
            view.showErrorDialog(1, 0, "", "");
        }
    }


    public void unregister() {
        ModelApp.getEventBus().unregister(this);
        searchExecutor.shutdownNow();
    }

    public void onEvent(BranchSearchResponse searchResp) {
        Logger.debug(TAG, "onEvent: " + searchResp);
        view.hideLoading();
        view.showSearchResults(searchResp);
    }

    public void register() {
        ModelApp.getEventBus().register(this);
    }

    public void scheduleSearch(String query) {
        // The executor is replaced unless it is both shut down and terminated, which drops any
        // pending search. For example, typing a, ab, abc within one second leaves only abc to run,
        // one second after the last key.
        if (!searchExecutor.isShutdown() || !searchExecutor.isTerminated()) {
            searchExecutor.shutdownNow();
            searchExecutor = Executors.newScheduledThreadPool(1);
        }
        searchExecutor.schedule(new SearchDelayRunnable(this, query), 1000L, TimeUnit.MILLISECONDS);
    }

    public void onEvent(ApiError apiErr) {

        Logger.debug(TAG, "onEvent aApiError:" + apiErr.getStatusCode() + ":" + apiErr.getMessage());
        view.hideLoading();
        view.showLoadFailure(apiErr.getStatusCode(), apiErr.getMessage());
    }

    public void resetExecutor() {
        if (!searchExecutor.isShutdown() || !searchExecutor.isTerminated()) {
            searchExecutor.shutdownNow();
        }
        searchExecutor = Executors.newScheduledThreadPool(1);
    }
}
