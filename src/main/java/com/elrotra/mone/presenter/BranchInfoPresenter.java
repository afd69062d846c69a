/*
 * Loads a branch's detailed info and sends access requests for a BranchInfoView, turning replies
 * into view calls. It subscribes to the application-wide bus from ModelApp, so its onEvent
 * handlers only run between registerEventBus and unregisterEventBus. Each request method checks
 * the network, shows progress and builds a request object before handing it to BranchInfoApiImpl,
 * and the handlers hide progress.
 */
package com.elrotra.mone.presenter;

import app.api.request.BranchInfoApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetDetailedBranchInfoRequest;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.RequestForAccess;
import com.elrotra.model.entities.RequestForAccessResponse;
import com.elrotra.mone.callbacks.BranchInfoView;

public class BranchInfoPresenter implements BasePresenter {

    private static final String LOG_TAG = "g";

    private final BranchInfoApiImpl branchInfoRequester = new BranchInfoApiImpl();
    private final BranchInfoView view;
    /**
     * Read when loadBranchInfo builds its request, so setQRCodeScanned must be called before
     * loading for the flag to be sent.
     */
    private boolean qrCodeScanned;

    public BranchInfoPresenter(BranchInfoView view){
        this.view = view;
    }

    public void setQRCodeScanned(boolean qrCodeScanned) {
        this.qrCodeScanned = qrCodeScanned;
    }

    public  void unregisterEventBus() {
        ModelApp.getEventBus().unregister(this);
    }

    public  void onEvent(GetDetailedBranchInfoResponse getDetailedBranchInfoResponse) {
        view.showBranchInfo(getDetailedBranchInfoResponse);
        view.hideProgress();
    }

    public  void loadBranchInfo(int storeId, int branchId) {
        Logger.debug(LOG_TAG,"doCountryList()");
        if ( NetworkUtils.isNetworkAvailable(view.getContext()) ) {
            view.showProgress();
            GetDetailedBranchInfoRequest request = new GetDetailedBranchInfoRequest();
            request.setStoreId(storeId);
            request.setBranchId(branchId);
            request.setLatitude(1000);
            request.setLongitude(1000);
            request.setQRCodeScanned(qrCodeScanned);
            branchInfoRequester.getDetailedBranchInfo(request);
        }
        else{
            // Offline handling differs between the two requests: this shows error code 1, while
            // requestAccess shows the empty state.
            view.showError(1,0,"","");
        }
    }

    public  void onEvent(RequestForAccessResponse response) {
        view.onAccessRequested(response);
        view.hideProgress();
    }



    public void onEvent(Boolean showLogin) {
        view.hideProgress();
        if (showLogin) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

    public  void onEvent(ApiError apiError) {
        view.hideProgress();
        // API errors show code 3 with the server message, while a String event shows code 2 with
        // empty text and its payload is not read.
        view.showError(3,0,apiError.getMessage(),"");
    }

    public  void onEvent(String serverError) {
        view.hideProgress();
        view.showError(2,0,"","");
    }

    public void requestAccess(int customerId, int storeId, int branchId, String text) {
        if ( NetworkUtils.isNetworkAvailable(view.getContext()) ) {
            view.showProgress();
            RequestForAccess requestForAccess = new RequestForAccess();
            requestForAccess.setCustomerId(customerId);
            // The branchId argument is sent as the push branch id.
            requestForAccess.setPushBranchId(branchId);
            requestForAccess.setStoreId(storeId);
            requestForAccess.setRequestText(text);
            branchInfoRequester.requestAccess(requestForAccess);
        }
        else{
            view.showEmpty();
        }

    }

    public  void registerEventBus() {
        // greenrobot EventBus throws when a subscriber is registered twice, so calls must
        // alternate with unregisterEventBus.
        ModelApp.getEventBus().register(this);
    }

}
