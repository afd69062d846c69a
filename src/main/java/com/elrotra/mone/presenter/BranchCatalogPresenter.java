/*
 * Drives a catalog screen through CatalogView: it sends share-link, favorite-branch and logout
 * requests and turns their results into view calls. The presenter builds its own EventBus and
 * gives it to CatalogApiImpl, and results posted on that bus reach the onEvent overloads below,
 * picked by the event's type. The load methods check the network, show progress and call
 * ensureRegistered before sending, so a subscriber exists when a result is posted; logout skips
 * the network check. Handlers hide progress and forward data or errors to the view.
 */
package com.elrotra.mone.presenter;

import android.content.Intent;
import android.os.Handler;

import app.api.request.CatalogApiImpl;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AppConfigResponse;
import com.elrotra.model.entities.Catalog;
import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.CatalogView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.List;

public class BranchCatalogPresenter extends BasePresenter {

    /**
     * A private bus: only subscribers registered on this instance, here the presenter itself,
     * receive what the requester posts.
     */
    private final de.greenrobot.event.EventBus eventBus = new de.greenrobot.event.EventBus();
    private final CatalogView view;
    final CatalogApiImpl catalogRequester;
    public int pageIndex = 1;
    public int pageSize = 20;
    int storeId;
    int branchId;
    /**
     * Set to 150 by loadBranchCatalogs and to 151 by loadBranchProducts just before sending, so it
     * holds the code of whichever of the two was sent last.
     */
    public int requestCode;

    boolean catalogFlag;
    private UserInfo userInfo;
    public int customerId;
    boolean refreshing;

    double latitude = 1000;
    double longitude = 1000;


    public BranchCatalogPresenter(CatalogView view) {
        this.view = view;
        this.catalogRequester = new CatalogApiImpl(eventBus);
        userInfo = AppUtils.getCurrentUserInfo();
        // Falls back to 0 without social user info; logout then sends nothing, while the branch
        // requests still send 0.
        customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId():0;
    }

    public  void onEvent(AppConfigResponse appConfigResponse) {
        MoneApp.setStoreId(appConfigResponse.getStoreId());
        MoneApp.setBranchId(appConfigResponse.getBranchId());
        MoneApp.setStoreMultiselect(appConfigResponse.hasMultipleBranch());
        // The ids are stored in MoneApp first and read back for the extras, so the opened activity
        // and MoneApp hold the same values.
        Intent intent = new Intent(view.getContext(),BranchCatalogsActivity.class);
        intent.putExtra("StoreId", MoneApp.getStoreId());
        intent.putExtra("BranchId",  MoneApp.getBranchId());
        view.onNavigate(intent);
    }

    public int getBranchId(){
        return this.branchId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void ensureRegistered() {
        // greenrobot EventBus throws when a subscriber registers twice, so the request methods go
        // through this check and repeated calls are harmless.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void loadProducts(int catalogId) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            ensureRegistered();
            catalogRequester.getShareLink(catalogId, "One111");
        }
        else{
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }


    public  void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public void loadBranchCatalogs(int branchId) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            this.requestCode = 150;
            ensureRegistered();
            // Uses the branchId argument, not the field set by setBranchId, and the stored
            // customerId even when it is 0.
            catalogRequester.toggleFavoriteBranch(customerId, branchId);
        }
        else{
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }

    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void loadBranchProducts(int branchId) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            this.requestCode = 151;
            ensureRegistered();
            catalogRequester.addFavoriteBranch(customerId, branchId);
        }
        else{
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void logout() {
        if (customerId != 0) {
            LogoutRequest request = new LogoutRequest();
            request.setCustomerId(customerId);
            request.setDeviceId(MoneApp.loadPreferences("login", 0).getString("deviceId", ""));
            request.setTokenId(MoneApp.loadPreferences("login", 0).getString("tokenId", ""));
            view.showProgress();
            ensureRegistered();
            catalogRequester.logout(request);
        }
    }

    public int getUserStoreId() {
        // Reads the first store of the user captured at construction; an empty store list throws
        // IndexOutOfBoundsException.
        return userInfo.getStoreDetails().get(0).getStoreId();
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }


    public void openScannerDelayed(final int catalogId){
        if (NetworkUtils.isNetworkAvailable(view.getContext())){
            view.showProgress();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; CatalogRequestRunnable runs with this presenter and catalogId after
            // 1000 ms.
            new Handler().postDelayed(new CatalogRequestRunnable(this,catalogId),1000);
        }
        else{
            view.showEmpty();
        }

    }

    public void scanQrCode(){
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // IntentIntegrator needs an Activity, so the view's context must be one or the cast
            // fails; the scan result is delivered to that activity's onActivityResult.
            IntentIntegrator barCodeIntent = new IntentIntegrator((android.app.Activity) view.getContext());
            barCodeIntent.setPrompt(view.getContext().getString(R.string.scan_m1_qrcode));
            barCodeIntent.initiateScan();
        }
        else{
            view.showEmpty();
        }
    }


    public  void onEvent(Boolean showLogin) {
        view.hideProgress();
        if (showLogin) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
        // Stops lower-priority subscribers on this bus from also getting the event; greenrobot
        // allows this only inside a handler running in posting-thread mode, which plain onEvent
        // methods use.
        eventBus.cancelEventDelivery(showLogin);
    }

    public  int findCatalogIndex(List<Catalog> catalogList,int catalogId){
        // Each match overwrites the index, so the last match wins and 0 is returned both for a
        // match at index 0 and for no match; ids [5, 7, 5] with catalogId 5 give 2.
        int catalogIndex = 0;
        for (int i=0;i<catalogList.size();i++){
            if (catalogList.get(i).getCatalogId()== catalogId){
                catalogIndex = i;
            }
        }
        return catalogIndex;
    }

    public void setCatalogFlag(boolean catalogFlag) {
        this.catalogFlag = catalogFlag;
    }


    public void onEvent(GetCatalogProductsResponse getCatalogProductsResponse) {

        if (getCatalogProductsResponse != null) {
            view.showCatalogProducts(getCatalogProductsResponse);
        }
        eventBus.cancelEventDelivery(getCatalogProductsResponse);
    }

    public void onEvent(GetShareLinkResponse getShareLinkResponse) {

        view.showCatalogError(getShareLinkResponse.getShareUrl());
        view.hideProgress();
        eventBus.cancelEventDelivery(getShareLinkResponse);
    }


    public void onEvent(ApiError apiError) {
        view.hideProgress();
        // Tested in order: apiUrlCode 160, then apiUrlCode 150, 151 or 141, then statusCode 122,
        // else the generic case, so apiUrlCode 151 with statusCode 122 takes the second branch and
        // shows only a message. Only the 160 branch reads getOnlyMessage, and every branch sets
        // the category title from its text.
        if ( apiError.getApiUrlCode() == 160 ){
            view.showError(18,apiError.getStatusCode(),apiError.getOnlyMessage(),"");
            view.showCategoryTitle(apiError.getOnlyMessage());
        }
        else if(apiError.getApiUrlCode() == 150 || apiError.getApiUrlCode() == 151  || apiError.getApiUrlCode() == 141 ){

            view.showMessage(apiError.getMessage());
            view.showCategoryTitle(apiError.getMessage());
        }
        else if (apiError.getStatusCode() == 122 ){
            view.showError(18,apiError.getStatusCode(),apiError.getMessage(),"");
            view.showCategoryTitle(apiError.getMessage());
        }
        else{
            view.showError(3,apiError.getStatusCode(),apiError.getMessage(),"");
            view.showCategoryTitle(apiError.getMessage());
        }
    }

    public  void onEvent(HttpError httpError) {
        view.hideProgress();
        // The same three URL codes give an inline message; any other becomes showError with code 2
        // and status 0.
        if ( httpError.getApiUrlCode() ==  150 || httpError.getApiUrlCode() == 151  || httpError.getApiUrlCode() == 141 ){
            view.showMessage(httpError.getErrorMessage(view.getContext()));
        }
        else{
            view.showError(2, 0, httpError.getErrorMessage(view.getContext()), "");
        }
    }

    public  void onEvent(String serverError) {
        view.hideProgress();
        view.onRefreshDone();
    }
}
