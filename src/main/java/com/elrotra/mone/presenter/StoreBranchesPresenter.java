/*
 * Backs the store-branch screen: scanQrCode opens a barcode scanner with a prompt, and
 * validateBranchCode checks a typed store code locally. Branch data and errors arrive as onEvent
 * calls on a private EventBus shared with BranchDataApiImpl. registerBus must run first for those
 * events to reach the view.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.BranchView;
import com.google.zxing.integration.android.IntentIntegrator;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.BranchDataApiImpl;
import de.greenrobot.event.EventBus;

public class StoreBranchesPresenter implements BasePresenter {
int count = 0;

BranchView view;
public final EventBus eventBus;
BranchDataApiImpl storeBranchApi ;

public StoreBranchesPresenter(BranchView aView) {
    view = aView;
    eventBus = new EventBus();
    storeBranchApi = new BranchDataApiImpl(eventBus);

}

public void registerBus() {
    eventBus.register(this);
}

/**
 * The scan result is returned to the activity, not to this presenter; offline, only progress is
 * hidden.
 */
public void scanQrCode() {
    if(NetworkUtils.isNetworkAvailable(view.getActivity())) {
        IntentIntegrator integrator = new IntentIntegrator(view.getActivity());
        integrator.setPrompt(view.getActivity().getString(R.string.scan_m1_qrcode));
        integrator.initiateScan();
    }else{
        view.hideProgress();
    }
}

public void unregisterBus() {
    eventBus.unregister(this);
}

public void onEvent(GetStoreBranchesResponse getStoreListResponse) {
    view.hideLoading();
    view.showStoreBranches(getStoreListResponse);
}

/**
 * A code of 6 to 10 characters after trimming opens the branch list, and anything else reports
 * the store code as invalid. No request is sent, and a null branch throws.
 */
public void validateBranchCode(String branch){
    if(NetworkUtils.isNetworkAvailable(view.getActivity())) {
        if (branch.trim().length() >= 6 && branch.trim().length() <= 10) {
            view.openBranchList();
        } else {
            view.showStoreCodeInvalid();
        }
    }else{
        view.hideProgress();
    }
}

/**
 * Any API error's message is shown as a store-code length error.
 */
public void onEvent(ApiError aApiError) {
    view.hideLoading();
    view.showStoreCodeLengthError(aApiError
            .getMessage());
}



}
