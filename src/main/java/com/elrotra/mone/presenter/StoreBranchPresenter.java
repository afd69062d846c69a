/*
 * Loads the branches of a store for a branch list screen. Callers set a branch id, store id, store
 * code or mobile, or branch name, then call loadBranches, and replies come as events on the model
 * event bus while registered. A GetStoreBranchesResponse fills the view and updates storeId,
 * storeName and hasMoreBranches. A CustomerLoginResponse triggers a fresh load and saves the
 * login.
 */
package com.elrotra.mone.presenter;

import android.content.SharedPreferences;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetStoreBranchesRequest;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.StoreBranchesView;
import com.elrotra.mone.utils.AppUtils;

import app.api.request.StoreBranchApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

public class StoreBranchPresenter implements BasePresenter {
    public int storeId;
    public String storeName;
    public boolean hasMoreBranches;
    public String storeCodeOrMobile = "";
    public String branchName = "";
    /**
     * 0 when no id is stored or the decrypted value is not an integer.
     */
    int customerId = 0;
    private final StoreBranchesView view;
    private final StoreBranchApiImpl requestSender;
    private int branchId;
    private UserInfo userInfo;
    private int selectedIndex;
    private int productId;

    /**
     * Both start at 1000, outside the valid ranges of ±90 and ±180, and are sent as they are in
     * each branch request.
     */
    private double latitude = 1000.0D;
    private double longitude = 1000.0D;

    public StoreBranchPresenter(StoreBranchesView aView) {
        requestSender = new StoreBranchApiImpl();
        this.view = aView;

        SharedPreferences pref = MoneApp.loadPreferences("login", 0);
        String customerSId = pref.getString("customerId", null);
        try {
            customerId = customerSId != null ? Integer.parseInt(CipherUtils.decrypt(customerSId)) : 0;
        } catch (NumberFormatException ex) {
        }

    }

    /**
     * A nonzero branchId takes priority. The view gets a branch holding only that id, and no
     * request is sent. With no store id, code or name there is nothing to ask for, and loading
     * ends.
     */
    public void loadBranches() {
        if (NetworkUtils.isNetworkAvailable(this.view.getActivity())) {
            this.view.showLoading();
            if (branchId != 0) {
                GetStoreBranchesResponse.StoreBranches aBranch = new GetStoreBranchesResponse.StoreBranches();
                aBranch.setBranchId(branchId);
                this.view.showBranch(aBranch);
            } else if (storeId != 0 || !"".equalsIgnoreCase(storeCodeOrMobile.trim()) || !"".equalsIgnoreCase(branchName.trim())) {
                GetStoreBranchesRequest getStoreFilterRequest = new GetStoreBranchesRequest();
                getStoreFilterRequest.setLatitude(latitude);
                getStoreFilterRequest.setLongitude(longitude);
                getStoreFilterRequest.setStoreId(getCurrentStoreId());
                getStoreFilterRequest.setStoreCodeOrMobile(storeCodeOrMobile);
                requestSender.getStoreBranches(getStoreFilterRequest);
            } else {
                // There is nothing to search by, so the loading shown above is cleared with no
                // view update.
                this.view.hideLoading();
            }
        } else {
            view.showErrorDialog(1, 0, "", "");
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void register() {
        ModelApp.getEventBus().register(this);
    }

    public void unregister() {
        ModelApp.getEventBus().unregister(this);
    }

    public void onEvent(ApiError apiErr) {
        view.hideLoading();
        view.showBranchError(apiErr.getMessage());
    }

    public void setStoreCodeOrMobile(String storeCodeOrMobile) {
        this.storeCodeOrMobile = storeCodeOrMobile;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCurrentStoreId() {
        return MoneApp.getStoreId();
    }


    /**
     * A plain string event is treated as a failure and shown as error dialog kind 2.
     */
    public void onEvent(String s) {
        view.hideLoading();
        view.showErrorDialog(2, 0, "", "");
    }

    public void onEvent(GetStoreBranchesResponse aStoreBranchDetail) {
        view.hideLoading();
        view.showBranches(aStoreBranchDetail);
        // hasMoreBranches takes the private-store flag of the response.
        hasMoreBranches = aStoreBranchDetail.isPrivateStore();
        storeId = aStoreBranchDetail.getStoreId();
        storeName = aStoreBranchDetail.getStoreName();
    }

    public void onEvent(CustomerLoginResponse cusLoginResp) {

        Logger.info("onEvent", "doSocialLogin onResponse onEvent CustomerLoginResponse 04");

        // Reloads branches, then saves the login reply together with this presenter's userInfo
        // field.
        loadBranches();
        AppUtils.saveLoginInfo(cusLoginResp, userInfo);
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
