/*
 * Rating callbacks that take the result of an eligibility check and the result of adding a rating,
 * plus alerts with error type, status code, message and title.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.CheckEligibilityResponse;

import app.api.mvp.view.base.BaseView;

public interface RatingView extends BaseView {
    void onEligibilityChecked(CheckEligibilityResponse response);

    void onRatingAdded(AddRatingResponse response);

    void showAlert(int errorType, int statusCode, String message, String title);
}
