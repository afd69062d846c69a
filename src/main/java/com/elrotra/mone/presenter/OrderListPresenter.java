/*
 * Holds the state of a paged, searchable order inbox (page, search text, status filter, merchant
 * and warning date) and turns it into OrderInboxRequest objects sent through OrderInboxApiImpl on
 * a bus of its own. Search text is debounced: SearchQueryListener feeds onSearchTextChanged, which
 * schedules ReloadOrdersRunnable after one second. That runnable hops to the UI thread through
 * ResetPageRunnable, which sets page 1 and calls refreshOrders. Both load paths register on the
 * bus before sending, and unregisterBus detaches from the bus and replaces the search scheduler.
 */
package com.elrotra.mone.presenter;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.OrderInboxRequest;
import com.elrotra.model.entities.OrderInboxResponse;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.callbacks.OrderInboxView;
import com.elrotra.mone.utils.AppUtils;

import app.api.request.OrderInboxApiImpl;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OrderListPresenter extends BasePresenter {
    public String searchText = "";
    public SearchView.OnQueryTextListener queryListener = new SearchQueryListener(this);
    public boolean searchPending = false;
    public SearchView searchView;
    public String warningOrderDate = "";
    /**
     * 0 means not set; buildOrderInboxRequest then uses the merchant of the user's first store.
     */
    public int merchantId;
    public int pageIndex = 1;
    public List<OrderStatus> orderStatuses;
    private final OrderInboxApiImpl orderInboxHelper;
    private final de.greenrobot.event.EventBus eventBus = new de.greenrobot.event.EventBus();
    final OrderInboxView view;
    private UserInfo userInfo;
    private ScheduledExecutorService searchExecutor = Executors.newScheduledThreadPool(1);
    private int pageSize = 20;
    private boolean hasMore = true;
    private ScheduledExecutorService reloadExecutor = Executors.newScheduledThreadPool(1);

    public OrderListPresenter(OrderInboxView view) {
        orderInboxHelper = new OrderInboxApiImpl(eventBus);
        this.view = view;
        userInfo = AppUtils.getCurrentUserInfo();
    }

    public void setWarningOrderDate(String warningOrderDate) {
        this.warningOrderDate = warningOrderDate;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getWarningOrderDate() {
        return warningOrderDate;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    /**
     * Sets hasMore to true whatever the page index, unlike refreshOrders.
     */
    public void loadOrders() {
        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {
            hasMore = true;
            OrderInboxRequest orderInboxRequest = buildOrderInboxRequest(pageIndex, pageSize, searchText);
            registerBus();
            orderInboxHelper.getOrderInbox(orderInboxRequest);
        } else {
            view.showErrorDialog(1, 0, "", "");
        }
    }

    public void registerBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unregisterBus() {
        eventBus.unregister(this);
        searchExecutor.shutdownNow();
        searchExecutor = Executors.newScheduledThreadPool(1);
    }

    public void onEvent(OrderInboxResponse anOrderInboxResponse) {
        view.hideLoading();
        view.showOrderInbox(anOrderInboxResponse);
    }

    /**
     * A search needs more than two characters after trimming. "ab " trims to 2 and does nothing,
     * while "abc" replaces any pending reload with one due in one second. Clearing the field to
     * empty cancels a pending reload without loading anything. Text of length 1 or 2, or only
     * spaces, leaves any pending reload in place.
     */
    public void onSearchTextChanged(String newText) {
        this.searchText = newText;
        if (this.searchText.trim().length() > 2) {
            if (!searchExecutor.isShutdown() || !searchExecutor.isTerminated()) {
                searchExecutor.shutdownNow();
                searchExecutor = Executors.newScheduledThreadPool(1);
            }
            searchExecutor.schedule(new ReloadOrdersRunnable(this), 1000L, TimeUnit.MILLISECONDS);
        } else if (this.searchText.length() == 0) {
            if (!(searchExecutor.isShutdown() && searchExecutor.isTerminated())) {
                searchExecutor.shutdownNow();
                searchExecutor = Executors.newScheduledThreadPool(1);
            }
        }
    }

    public void refreshOrders() {

        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {
            // Beyond page 1, hasMore is turned off and no loading is shown. Page 1 turns it on and
            // shows loading, as happens when ResetPageRunnable runs after a search.
            if (pageIndex != 1) {
                hasMore = false;
            } else {
                hasMore = true;
                view.showLoading();
            }
            OrderInboxRequest orderInboxRequest = buildOrderInboxRequest(pageIndex, pageSize, searchText);
            registerBus();
            orderInboxHelper.getOrderInbox(orderInboxRequest);
        } else {
            view.showErrorDialog(1, 0, "", "");
        }
    }

    public void onEvent(ApiError anApiError) {
        view.showError(anApiError.getMessage());
    }

    public void onEvent(String aResponse) {
        view.hideLoading();
    }

    /**
     * The share URL goes to showInboxError, and the response is held back from further subscribers
     * on this bus.
     */
    public void onEvent(GetShareLinkResponse response) {
        view.showInboxError(response.getShareUrl());
        view.hideLoading();
        eventBus.cancelEventDelivery(response);
    }

    public OrderInboxRequest buildOrderInboxRequest(int pageIndex, int pageSize, String searchText) {

        OrderInboxRequest orderInboxRequest = new OrderInboxRequest();
        orderInboxRequest.setMsSearch(searchText);
        orderInboxRequest.setMsPageIndex(pageIndex);
        orderInboxRequest.setMsPageSize(pageSize);
        orderInboxRequest.setMalOrderStatus(orderStatuses);

        // With merchantId 0 the first store's merchant is used, which needs userInfo to have at
        // least one store detail.
        if (this.merchantId != 0) {
            orderInboxRequest.setMerchantId(this.merchantId);
        } else {
            orderInboxRequest.setMerchantId(userInfo.getStoreDetails().get(0).getMerchantId());
        }
        // The warning date goes into the request only when it is non-empty; otherwise the request
        // keeps its own default.
        if (!TextUtils.isEmpty(getWarningOrderDate())) {
            orderInboxRequest.setWarningOrderDate(getWarningOrderDate());
        }
        return orderInboxRequest;
    }

    public void setOrderStatuses(List<OrderStatus> orderStatuses) {
        this.orderStatuses = orderStatuses;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
