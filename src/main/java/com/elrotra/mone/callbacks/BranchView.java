package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.GetStoreBranchesResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Store code entry: showBranchEnd for a valid code, showBranchStart for an invalid one.
 */
public interface BranchView extends BaseView {

    void showStoreCodeLengthError(String message);

    void showStoreBranches(GetStoreBranchesResponse response);

    void showBranchStart();

    void showBranchEnd();

    void showNoInternetMessage();

    void handleCartUpdate(String storeId, int productId, String productPrice, int index, String hasSKUS);
}
