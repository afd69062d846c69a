package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.GetStoreBranchesResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Store code entry: openBranchList for a valid code, showStoreCodeInvalid for an invalid one.
 */
public interface BranchView extends BaseView {

    void showStoreCodeLengthError(String message);

    void showStoreBranches(GetStoreBranchesResponse response);

    void showStoreCodeInvalid();

    void openBranchList();

    void showNoInternetMessage();

    void handleCartUpdate(String storeId, int productId, String productPrice, int index, String hasSKUS);
}
