/*
 * Callbacks for a store branch screen that receives the branch list or a single branch, a branch
 * error, a default message and a signal to close its dialog, with loading calls redeclared.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.GetStoreBranchesResponse;

import app.api.mvp.view.base.BaseView;

public interface StoreBranchesView extends BaseView {

    void showBranches(GetStoreBranchesResponse response);

    @Override
    void showLoading();

    void showBranchError(String msg);

    @Override
    void hideLoading();

    void showBranch(GetStoreBranchesResponse.StoreBranches branch);

    void closeDialog();

    void showDefaultMessage();
}
