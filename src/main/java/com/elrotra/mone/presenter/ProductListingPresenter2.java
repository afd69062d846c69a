/*
 * Loads paged product listings for a category, updates wishlist entries and shows a sorting sheet
 * for a ProductListingView. It extends the local BasePresenter, so the customer preferences are
 * loaded on construction, but requests carry customerId2 from the social user info. Requests go
 * through a ProductListingApiImpl bound to this presenter's own EventBus, whose events reach the
 * onEvent handlers only while registered. Paging and sorting are set by the caller: pageIndex and
 * sortOrder are read as they stand each time loadProducts runs.
 */
package com.elrotra.mone.presenter;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ProductListingView;
import com.elrotra.mone.provider.db.dao.CategoryDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.ProductSortingAdapter;

import app.api.request.ProductListingApiImpl;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ProductListingPresenter2 extends BasePresenter {

    /**
     * loadProducts reads this but never advances it; a value of 1 also decides whether progress is
     * shown.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Stays 0 when no social user info exists at construction.
     */
    public int customerId2;
    boolean cancelled = false;
    int sortOrder;
    Dialog dialog;
    private final ProductListingView view;
    private final ProductListingApiImpl interactor;
    private final de.greenrobot.event.EventBus eventBus;
    private android.support.design.widget.BottomSheetDialog sortingDialog;
    private UserInfo user;
    /**
     * Set just before each wishlist request and read by the reply handler. With overlapping
     * requests, the one sent last decides how every reply is handled.
     */
    private boolean removeAllMode = false;

    public ProductListingPresenter2(final ProductListingView view) {
        eventBus = new de.greenrobot.event.EventBus();
        interactor = new ProductListingApiImpl(eventBus);
        this.view = view;
        user = AppUtils.getCurrentUserInfo();
        customerId2 = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;

    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
    /**
     * isProductRequest selects getProductsBy 2 when true and 4 when false. The store id is read
     * from MoneApp at call time. When offline, the view gets showEmpty and nothing is sent.
     */
    public void loadProducts(int categoryId, boolean isProductRequest) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {

            // Only the first page shows the progress indicator, so later pages load without
            // blocking the list; the response handler hides progress either way.
            if (pageIndex == 1) {
                view.showProgress();
            }
            GetProductListingRequest request = new GetProductListingRequest();
            request.setStoreId(MoneApp.getStoreId());
            request.setCatagoryId(categoryId);
            request.setSortOrder(getSortOrder());
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);
            request.setCustomerId(customerId2);
            if (isProductRequest) {
                request.setGetProductsBy(2);
            }else {
                request.setGetProductsBy(4);
            }
            interactor.getProductListing(request);
        } else {
            view.showEmpty();
        }
    }

    /**
     * Needs showSortingDialog to have run first, because sortingDialog starts as null.
     */
    public void dismissSortingDialog() {
        sortingDialog.dismiss();
    }
    /**
     * Does nothing when no dialog has been set or it is already hidden.
     */
    public void dismissDialog() {
        if(dialog != null)
            if(dialog.isShowing())
                dialog.dismiss();
    }
    /**
     * Returns the branch id from MoneApp, not the store id.
     */
    public int getSelectedStoreId() {
        return MoneApp.getBranchId();
    }
    public int getSortOrder() {
        return sortOrder;
    }
    public int getStoreId() {
        return MoneApp.getStoreId();
    }
    public ProductListingView getView() {
        return view;
    }
    /**
     * Skips registering when already registered, because EventBus rejects registering the same
     * subscriber twice.
     */
    public void registerEventBus() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }
    public void unregisterEventBus() {
        eventBus.unregister(this);
    }
    public void onEvent(GetMenuResponse getMenuResponse) {
        try {
            saveCategories(getMenuResponse.getMenuCategoryArrayList());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes each category through CategoryDao.update, closes the DAO, stamps the catalog expiry
     * time with the current time in milliseconds, then shows the list.
     */
    private void saveCategories(final List<ProductCatForCategory> categoryList) throws UnsupportedEncodingException {
        DatabaseHelperProvider<DatabaseHelper> databaseHelperProvider = new DatabaseHelperProvider<>();
        DatabaseHelper databaseHelper = databaseHelperProvider.getHelper(view.getContext());
        CategoryDao categoryDao = new CategoryDao(databaseHelper);
        for (ProductCatForCategory category : categoryList) {
            category.setId(category.getId());
            category.setName(category.getName());
            category.setProductCategoryId(category.getProductCategoryId());
            categoryDao.update(category);
        }
        categoryDao.close();
        MoneApp.setCatalogExpiryTime(System.currentTimeMillis());
        view.showCategories(categoryList);
    }

    /**
     * In remove-all mode the reply calls finish() on the object returned by getContext, instead of
     * updating the list.
     */
    public void onEvent(AddRemoveWishlistResponse response) {

        if (removeAllMode) {
            view.getContext().finish();
        } else {
            view.hideLoading();
            view.onWishlistUpdated(response);
        }
    }

    /**
     * A null response skips display but still hides progress.
     */
    public void onEvent(GetProductListingResponse response) {
        if (response != null) {
            view.showProductListing(response);
        }
        view.hideProgress();
    }
    /**
     * Checked in order. apiUrlCode 160 shows error type 18 with only the message part. Codes 150,
     * 151 and 141 become plain messages. Otherwise, status 122 gives type 18 and anything else
     * gives type 3. For example, apiUrlCode 160 with status 122 takes the first branch and uses
     * getOnlyMessage.
     */
    public void onEvent(ApiError error) {
        view.hideProgress();
        if (error.getApiUrlCode() == 160) {
            view.showError(18, error.getStatusCode(), error.getOnlyMessage(), "");
        } else if (error.getApiUrlCode() == 150 || error.getApiUrlCode() == 151 || error.getApiUrlCode() == 141) {
            view.showMessage(error.getMessage());
        } else if (error.getStatusCode() == 122) {
            view.showError(18, error.getStatusCode(), error.getMessage(), "");

        } else {
            view.showError(3, error.getStatusCode(), error.getMessage(), "");
        }
    }
    /**
     * Adds or removes one SKU depending on isLiked, with removeAll off. It uses showLoading rather
     * than showProgress, which the reply handler pairs with hideLoading.
     */
    public void addToWishlist(int itemId, boolean isLiked) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showLoading();
            AddRemoveWishlistRequest request = new AddRemoveWishlistRequest();
            request.setCustomerId(customerId2);
            request.setIsAddToWishlist(isLiked);
            request.setIsRemoveAll(false);
            request.setSKUId(itemId);
            removeAllMode = false;
            interactor.addRemoveWishlist(request);
        } else {
            view.showEmpty();
        }

    }
    /**
     * Sends SKU 0 with removeAll on, so the reply is handled in remove-all mode.
     */
    public void removeAllFromWishlist() {

        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showLoading();
            AddRemoveWishlistRequest request = new AddRemoveWishlistRequest();
            request.setCustomerId(customerId2);
            request.setIsAddToWishlist(false);
            request.setIsRemoveAll(true);
            request.setSKUId(0);
            removeAllMode = true;
            interactor.addRemoveWishlist(request);
        } else {
            view.showEmpty();
        }

    }
    /**
     * Uses the same 150/151/141 split as the ApiError handler; other HTTP errors show type 2 with
     * the message built from the context.
     */
    public void onEvent(HttpError httpError) {
        view.hideProgress();
        if (httpError.getApiUrlCode() == 150 || httpError.getApiUrlCode() == 151 || httpError.getApiUrlCode() == 141)
            view.showMessage(httpError.getErrorMessage(view.getContext()));
        else
            view.showError(2, 0, httpError.getErrorMessage(view.getContext()), "");
    }

    /**
     * Inflates dialog_product_sorting into a bottom sheet, lists listOfElems through
     * ProductSortingAdapter and passes s to the adapter unchanged. The sheet is kept in
     * sortingDialog for dismissSortingDialog.
     */
    public void showSortingDialog(ArrayList<String> listOfElems, int s) {

        sortingDialog = new android.support.design.widget.BottomSheetDialog(view.getContext());
        LayoutInflater inflater = view.getContext().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_product_sorting, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rvCancelReasonList);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        ProductSortingAdapter productSortingAdapter = new ProductSortingAdapter(listOfElems, view, s);
        recyclerView.setAdapter(productSortingAdapter);
        sortingDialog.setContentView(dialogView);
        sortingDialog.show();

    }

}
