/*
 * Callbacks for a branch detail screen that receives detailed branch info, the result of an access
 * request and an empty signal, with BaseView's loading calls redeclared.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.RequestForAccessResponse;

import app.api.mvp.view.base.BaseView;

public interface BranchInfoView extends BaseView {

    void showBranchInfo(GetDetailedBranchInfoResponse response);

    @Override
    void showLoading();

    @Override
    void hideLoading();

    void onAccessRequested(RequestForAccessResponse response);

    void showEmpty();
}
