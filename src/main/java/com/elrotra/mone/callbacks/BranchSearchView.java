/*
 * Callbacks for a branch search screen that receives results and has three failure channels:
 * BaseView's coded showError, a message-id load failure, and an error view carrying an HTTP code,
 * message and title.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.BranchSearchResponse;

import app.api.mvp.view.base.BaseView;

public interface BranchSearchView extends BaseView {

    void showSearchResults(BranchSearchResponse response);

    @Override
    void showLoading();

    @Override
    void hideLoading();

    @Override
    void showError(int errorCode, String error);

    void showLoadFailure(int messageId, String msg);

    void showErrorView(int errorType, int httpErrorCode, String httpErrorMsg, String httpErrorTitle);
}
