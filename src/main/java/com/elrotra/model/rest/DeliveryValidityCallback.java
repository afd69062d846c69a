/*
 * Turns the reply to the delivery check into exactly one event on the dispatcher's bus. It posts
 * the decoded CheckValidityForDeliveryResponse when HTTP is 200 and the body status is 100, an
 * ApiError for any other body status, and an HttpError for a failed call or any non-200 code.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.CheckValidityForDeliveryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the delivery check for an address as one event. Errors carry 105.
 */
class DeliveryValidityCallback implements Callback<BaseResponse<CheckValidityForDeliveryResponse>> {
    final RestRequests dispatcher;

    DeliveryValidityCallback(RestRequests restRequests) {
        this.dispatcher = restRequests;
    }

    @Override
    public void onFailure(Call<BaseResponse<CheckValidityForDeliveryResponse>> call, Throwable t) {
        // With no reply there is no HTTP code, so 0 is posted: a timeout gives HttpError(0, 105).
        dispatcher.eventBus.post(new HttpError(0, 105));
    }

    @Override
    public void onResponse(Call<BaseResponse<CheckValidityForDeliveryResponse>> call, Response<BaseResponse<CheckValidityForDeliveryResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<CheckValidityForDeliveryResponse> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                dispatcher.eventBus.post(baseResponse.getBody(CheckValidityForDeliveryResponse.class));
            } else {
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 105, baseResponse.getErrorMessage()));
            }
        } else {
            // For example, a 500 reply posts HttpError(500, 105).
            dispatcher.eventBus.post(new HttpError(response.code(), 105));
        }
    }
}
