/*
 * Loads paged sales statistics for the current user's first store. loadStatistics checks
 * connectivity, builds a request from that store id, pageIndex and a page size of 20, and hands it
 * to StatisticsLoader. Results come back on a private EventBus that the constructor creates and
 * shares with the loader, so they reach the onEvent handlers only after registerEventBus. A
 * response is shown on the host and progress is hidden; an ApiError is shown as an error message.
 */
package com.elrotra.mone.presenter;

import app.api.request.StatisticsLoader;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetStatasticsRequest;
import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.model.entities.StoreDetail;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.callbacks.StatisticsView;
import com.elrotra.mone.utils.AppUtils;

import de.greenrobot.event.EventBus;

public class StatisticsPresenter {

    public String startDate = "";
    public String endDate = "";
    public String filterType = "";
    public String reportType = "";
    public int month = 1;
    public double totalSales;
    public double averageSales;
    public int totalCount;
    public String fromDate = "";
    public String toDate = "";
    private final StatisticsView host;
    private final EventBus eventBus;
    private final StatisticsLoader statisticsService;
    private UserInfo userInfo;
    public int pageIndex = 1;
    public int pageCount;
    int pageSize = 20;

    public StatisticsPresenter(StatisticsView host) {
        this.eventBus = new EventBus();
        this.statisticsService = new StatisticsLoader(this.eventBus);
        this.host = host;
        this.userInfo = AppUtils.getCurrentUserInfo();
    }

    public void loadStatistics() {
        if (NetworkUtils.isNetworkAvailable(this.host.getContext())) {
            // Progress is shown only when pageIndex is 1; later pages load without it.
            if (this.pageIndex == 1) {
                this.host.showProgress();
            }
            GetStatasticsRequest request = buildRequest();
            this.statisticsService.fetch(request);
        } else {
            this.host.showErrorDialog(1, 0, "", "");
        }
    }

    public int getStoreId2() {
        // Always uses the first store detail; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        StoreDetail storeDetail = this.userInfo.getStoreDetails().get(0);
        return storeDetail.getStoreId();
    }

    public void registerEventBus() {
        // The check lets registerEventBus be called more than once without registering twice.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    public GetStatasticsRequest buildRequest() {
        GetStatasticsRequest request = new GetStatasticsRequest();
        request.setStoreId(getStoreId2());
        request.setPageIndex(this.pageIndex);
        request.setPageSize(this.pageSize);
        return request;
    }

    public void unregisterEventBus() {
        this.eventBus.unregister(this);
    }

    public void onEvent(ApiError apiError){
        this.host.showError(apiError.getMessage());
    }

    public void onEvent(GetStatasticsResponse statasticsResponse){
        this.host.showStatistics(statasticsResponse);
        host.hideProgress();
   }
}
