package com.elrotra.mone.callbacks;

import android.app.Activity;

import com.elrotra.model.entities.GetStoreBranchesResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Store code entry: showBranchEnd for a valid code, showBranchStart for an invalid one.
 */
public interface BranchView extends BaseView {

    Activity getActivity();

    void hideProgress();

    void hideLoading();

    void showErrorMessage(String message);

    void showStoreBranches(GetStoreBranchesResponse response);

    void showBranchStart();

    void showBranchEnd();
}
