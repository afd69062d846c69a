/*
 * Drives the dashboard screen: it loads dashboard data for a store and duration type, logs out
 * with credentials stored in the "login" preferences, and requests a share link. All calls go
 * through AccountSessionApiImpl on a private EventBus. The onEvent handlers, chosen by event type,
 * update DashboardView. The getCurrent methods read the first store detail of the user info
 * captured in the constructor.
 */
package com.elrotra.mone.presenter;

import android.content.SharedPreferences;

import app.api.request.AccountSessionApiImpl;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetDashboardRequest;
import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.DashboardView;
import com.elrotra.mone.utils.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class DashboardPresenter extends BasePresenter {
  private final EventBus eventBus = new EventBus();
  private final AccountSessionApiImpl requestSender;
  private final DashboardView view;
  public boolean active = false;
  public String searchText = "";

  private static final String TAG = OrderListPresenter.class.getSimpleName();
  private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
  public int pageIndex = 1;
  private int pageSize = 20;
  private boolean loading = true;
  private ScheduledExecutorService refreshScheduler = Executors.newScheduledThreadPool(1);
  public String dashboardTitle = "";

  private UserInfo userInfo;

  public DashboardPresenter(DashboardView view) {
    requestSender = new AccountSessionApiImpl(eventBus);
    this.view = view;
    // Read once at construction, so later changes to the current user are not seen here.
    userInfo = AppUtils.getCurrentUserInfo();
  }

  public void loadDashboard(int aStoreId, int aStatus) {

    if (NetworkUtils.isConnected(view.getContext())) {
      // aStatus is sent as the duration type of the request.
      GetDashboardRequest request = buildDashboardRequest(aStoreId, aStatus);
      view.showProgress();
      requestSender.getDashboard(request);
    } else {
      view.showError(1, 0, "", "");
    }
  }
  public int getCurrentBranchId() {
    // Needs at least one store detail, since index 0 is read directly.
    return userInfo.getStoreDetails().get(0).getBranchId();
  }

  public int getCurrentStoreId() {
    return userInfo.getStoreDetails().get(0).getStoreId();
  }

  public String getCurrentStoreName() {
    return userInfo.getStoreDetails().get(0).getStoreName();
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }
  public void logout() {
    SharedPreferences preferences = MoneApp.loadPreferences("login", 0);

    preferences.getInt("customerCountry", 0);
    // The token is sent as stored, without decrypting it. Only the customer id is decrypted.
    String encryptedTokenId = preferences.getString("tokenId", "");
    String deviceId = preferences.getString("deviceId", "");
    String encCustomerId = preferences.getString("customerId", null);
    customerId = 0;
    if( encCustomerId != null) {
      // The decrypted text must parse as an int. If it does not, parseInt throws.
      customerId = Integer.parseInt(CipherUtils.decrypt(encCustomerId));
    }
    // With no stored id, or an id of 0, no request is sent and no progress is shown.
    if (customerId != 0) {
      LogoutRequest request = new LogoutRequest();
      request.setCustomerId(customerId);
      request.setDeviceId(deviceId);
      request.setTokenId(encryptedTokenId);
      view.showProgress();
      requestSender.logout(request);
    }
  }

  public void register() {
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }
  }

  public void unregister() {
    eventBus.unregister(this);
  }

  public void onEvent(GetDashboardResponse aResponse) {
    view.hideProgress();
    view.showDashboard(aResponse);
  }

  public GetDashboardRequest buildDashboardRequest(int aStoreId, int aStatus) {
    GetDashboardRequest request = new GetDashboardRequest();
    request.setStoreId(aStoreId);
    request.setDurationType(aStatus);
    return request;
  }

  public void onEvent(ApiError aApiError) {
    view.showError(aApiError.getMessage());
  }

  /**
   * Every String posted on this bus is treated as a finished cart clear. The message text itself
   * is not used.
   */
  public void onEvent(String aMessage) {
    view.hideProgress();
    view.onCartCleared();
  }

  public void requestShareLink(int aStoreId) {
    if (NetworkUtils.isConnected(view.getContext())) {
      view.showProgress();
      // Registers on its own before sending, so the share-link response reaches this presenter
      // even if register was never called.
      register();
      requestSender.getShareLink(aStoreId, "One111");
      } else {
      view.showError(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }
  }

  public void onEvent(GetShareLinkResponse aGetShareLinkResponse) {
    // The share URL is passed to showDashboardError. Cancelling delivery afterwards stops later
    // subscribers from getting this event.
    view.showDashboardError(aGetShareLinkResponse.getShareUrl());
    view.hideProgress();
    eventBus.cancelEventDelivery(aGetShareLinkResponse);
  }
}
