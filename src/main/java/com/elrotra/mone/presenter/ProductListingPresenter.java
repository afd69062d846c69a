/*
 * Searches the product catalog by text, adds or removes wishlist entries, and builds a category
 * list from the local database for the same search term. Network calls go through CatalogApiImpl
 * on a private EventBus, and registerIfNeeded avoids subscribing twice. A one-thread scheduled
 * executor runs DelayedRefreshTask one second after scheduleDelayedRefresh. Each schedule call
 * first replaces a live executor, so a pending run is dropped and only the latest one fires.
 * unregister leaves the bus and resets the executor.
 */
package com.elrotra.mone.presenter;

import android.support.design.widget.BottomSheetDialog;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.ProductGridView;
import com.elrotra.mone.provider.db.dao.CategoryDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.api.request.CatalogApiImpl;

public class ProductListingPresenter implements app.api.base.mvp.presenter.BasePresenter {
    private static final String logTag = BranchCatalogPresenter.class.getSimpleName();
    private final de.greenrobot.event.EventBus eventBus = new de.greenrobot.event.EventBus();
    /**
     * This gets replaced rather than reused, because an executor that has been shut down rejects
     * new tasks.
     */
    private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    private final CatalogApiImpl productApi = new CatalogApiImpl(this.eventBus);
    /**
     * The same term drives both the network search in loadProductListing and the local category
     * search in getCategories.
     */
    public String searchTerm;
    private int selectedId;
    private String selectedCategory;
    private int sortOrder;
    private UserInfo userInfo = AppUtils.getCurrentUserInfo();
    final ProductGridView view;
    public int pageIndex = 1;
    public int pageSize = 100;
    public int customerId = 0;
    /**
     * Set to 139 each time loadProductListing sends a request.
     */
    public int requestCode;
    private BottomSheetDialog progressDialog;

    public ProductListingPresenter(ProductGridView productGridView) {
        this.view = productGridView;
        if (AppUtils.getSocialUserInfo() != null) {
            this.customerId = AppUtils.getSocialUserInfo().getCustomerId();
        }
    }

    /**
     * Sends the current searchTerm, pageIndex and pageSize with fixed category 0 and getProductsBy
     * 3. When offline it shows the empty state and sends nothing.
     */
    public void loadProductListing() {
        if (NetworkUtils.isNetworkAvailable(this.view.getActivity())) {
            this.view.showProgress();
            GetProductListingRequest request = new GetProductListingRequest();
            request.setStoreId(MoneApp.getStoreId());
            request.setCatagoryId(0);
            request.setProductSearchTerm(this.searchTerm);
            request.setPageIndex(this.pageIndex);
            request.setPageSize(this.pageSize);
            request.setCustomerId(this.customerId);
            request.setGetProductsBy(3);
            this.requestCode = 139;
            this.productApi.getProductListing(request);
            return;
        }
        this.view.showEmpty();
    }

    public int getCatalogId() {
        return MoneApp.getCatalogId();
    }

    public String getSelectedCategory() {
        return this.selectedCategory;
    }

    /**
     * Runs a synchronous database query on the calling thread. The result is empty when nothing
     * matches or an encoding error occurs. Otherwise a header item comes first, followed by one
     * catalog-flagged Product per category. For example, two matching categories give three items.
     */
    public ArrayList<Product> getCategories() {
        Product pHeader = new Product();
        pHeader.setHeader(true);
        pHeader.setMsHeaderLabel("Category(s)");
        new ArrayList();
        ArrayList<Product> categories = new ArrayList<>();
        DatabaseHelper helper = (DatabaseHelper) new DatabaseHelperProvider<>().getHelper(this.view.getActivity());
        CategoryDao categoryDao = new CategoryDao(helper);
        try {
            ArrayList<ProductCatForCategory> aCategoryList = (ArrayList) categoryDao.searchByName(this.searchTerm);
            if (aCategoryList.size() > 0) {
                categories.add(pHeader);
                for (int i = 0; i < aCategoryList.size(); i++) {
                    Product pTemp = new Product();
                    pTemp.setProductId(aCategoryList.get(i).getId());
                    pTemp.setProductName(aCategoryList.get(i).getName());
                    pTemp.setCatalog(true);
                    categories.add(pTemp);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return categories;
    }

    public int getStoreId() {
        return MoneApp.getStoreId();
    }

    public ProductGridView getView() {
        return this.view;
    }

    public void registerIfNeeded() {
        // greenrobot EventBus throws if the same subscriber registers twice, so this check makes
        // repeated calls harmless.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    public void scheduleDelayedRefresh() {
        // The test is true unless the executor is both shut down and terminated. shutdownNow
        // cancels any pending DelayedRefreshTask. For example, two calls 500 ms apart leave one
        // run, 1000 ms after the second call.
        if (!this.executor.isShutdown() || !this.executor.isTerminated()) {
            this.executor.shutdownNow();
            this.executor = Executors.newScheduledThreadPool(1);
        }
        this.executor.schedule(new DelayedRefreshTask(this), 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Always leaves a fresh executor. The old one is stopped first unless it has already
     * terminated, which cancels any pending refresh.
     */
    public void resetExecutor() {
        if (!this.executor.isShutdown() || !this.executor.isTerminated()) {
            this.executor.shutdownNow();
        }
        this.executor = Executors.newScheduledThreadPool(1);
    }

    public void unregister() {
        this.eventBus.unregister(this);
        resetExecutor();
    }

    public void onEvent(AddRemoveWishlistResponse aResponse) {
        // Clears the loading indicator that addOrRemoveWishlist showed.
        this.view.hideLoading();
        this.view.onWishlistUpdated(aResponse);
    }

    public void dismissDialog() {
        // Safe to call when no dialog exists or it is already hidden.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public void onEvent(GetProductListingResponse aResponse) {
        this.view.hideProgress();
        if (aResponse != null) {
            this.view.showProductListing(aResponse);
        }
        // Stops this response from being delivered to any further subscribers on this bus.
        this.eventBus.cancelEventDelivery(aResponse);
    }

    /**
     * Changes a single SKU for the current customer; isRemoveAll is always false here.
     */
    public void addOrRemoveWishlist(int aProductID, boolean aIsAdd) {
        if (NetworkUtils.isNetworkAvailable(this.view.getActivity())) {
            this.view.showLoading();
            AddRemoveWishlistRequest aRequest = new AddRemoveWishlistRequest();
            aRequest.setCustomerId(this.customerId);
            aRequest.setIsAddToWishlist(aIsAdd);
            aRequest.setIsRemoveAll(false);
            aRequest.setSKUId(aProductID);
            this.productApi.addRemoveWishlist(aRequest);
            return;
        }
        this.view.showEmpty();
    }

    public void onEvent(ApiError aApiError) {
        this.view.hideProgress();
        // Error code 3 carries the server status code; HttpError below uses code 2 with a status
        // of 0.
        this.view.showError(3, aApiError.getStatusCode(), aApiError.getMessage(), "");
    }

    public void onEvent(HttpError httpError) {
        this.view.hideProgress();
        this.view.showError(2, 0, httpError.getErrorMessage(this.view.getActivity()), "");
    }

    public void setSelectedId(int selected_id) {
        this.selectedId = selected_id;
    }

    public void setSelectedCategory(String selected_category) {
        this.selectedCategory = selected_category;
    }

    public void setSortOrder(int sort_order) {
        this.sortOrder = sort_order;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSearchTerm(String searchText) {
        this.searchTerm = searchText;
    }
}
