/*
 * Callbacks through which RateReviewPresenter delivers a review response or an error message.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.RateReviewResponse;

import app.api.mvp.view.base.BaseView;

public interface RateReviewView extends BaseView {
    void onReviewSubmitted(RateReviewResponse response);
    @Override
    void showError(String s);
}
