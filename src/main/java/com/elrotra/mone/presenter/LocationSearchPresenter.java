/*
 * Delays location searches: each scheduleSearch call drops any pending search and schedules a new
 * DelayedSearchTask one second later, so only the last text typed within a second is searched.
 * That task moves to the UI thread before the search continues. searchLocations sends a
 * SearchRequest, and suggestions or errors come back on ModelApp's shared event bus to
 * LocationView.
 */
package com.elrotra.mone.presenter;

import app.api.base.mvp.presenter.BasePresenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LocationSuggestions;
import com.elrotra.model.entities.SearchRequest;
import com.elrotra.mone.callbacks.LocationView;

import app.api.request.SearchApiImpl;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LocationSearchPresenter implements BasePresenter {
  final LocationView view;
  private final SearchApiImpl requestSender;
  private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
  public LocationSearchPresenter(LocationView aLocationView) {
    requestSender = new SearchApiImpl();
    this.view = aLocationView;
  }

  final void searchLocations(String aQuery) {
    // When offline, no request is sent and the view gets showError with 1, 0 and two empty
    // strings.
    if (NetworkUtils.isConnected(view.getContext())) {
      view.showProgress();
      SearchRequest request = new SearchRequest();
      request.setRequestText(aQuery);
      view.showProgress();
      requestSender.search(request);
    } else {
      view.showError(1, 0, "", "");
    }
  }

  public void unregister() {
    ModelApp.getEventBus().unregister(this);
  }

  public void onEvent(ArrayList<LocationSuggestions> aSuggestions) {
    view.showSuggestions(aSuggestions);
  }

  public void onEvent(ApiError aApiError) {
    view.hideProgress();
    view.showError(aApiError.getStatusCode(), aApiError.getMessage());
  }

  public void register() {
    ModelApp.getEventBus().register(this);
  }

  // Restarts the one second delay before the search runs
  public void scheduleSearch(String aText) {
    // shutdownNow discards the pending task, and a new executor takes its place for the next
    // schedule.
    if (! scheduler.isShutdown() || ! scheduler.isTerminated()) {
      scheduler.shutdownNow();
      scheduler = Executors.newScheduledThreadPool(1);
    }
    scheduler.schedule(new DelayedSearchTask(this, aText), 1000, TimeUnit.MILLISECONDS);
  }

  public void onEvent(HttpError aError) {
    view.hideProgress();
    // Passes 2 with the HTTP error code and the message resolved from the view's context.
    view.showError(2, aError.getHttpErrorCode(),aError.getErrorMessage(view.getContext()), "");
  }

  /**
   * Drops any pending search and always leaves a fresh executor for the next scheduleSearch.
   */
  public void cancelSearch() {
    if (! scheduler.isShutdown() || ! scheduler.isTerminated()) {
      scheduler.shutdownNow();
    }
    scheduler = Executors.newScheduledThreadPool(1);
  }
}
