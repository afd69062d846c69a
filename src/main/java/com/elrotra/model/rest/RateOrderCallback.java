/*
 * Turns the reply to RestRequests.callRateOrder into one event on that service's bus. HTTP 200
 * with body status 100 gives the decoded RateOrderResponse, and any other body status gives an
 * ApiError tagged 153. Any other HTTP code gives an HttpError with that code and 153.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RateOrderResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RateOrderCallback implements Callback<BaseResponse<RateOrderResponse>> {
    final RestRequests service;

    RateOrderCallback(RestRequests service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<RateOrderResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<RateOrderResponse>> call, Response<BaseResponse<RateOrderResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<RateOrderResponse> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                // Reply outcomes use postSticky so a later subscriber still receives the last
                // result; the transport-failure path posts HttpError(0, 153) with plain post.
                service.eventBus.postSticky(baseResponse.getBody(RateOrderResponse.class));
            } else {
                service.eventBus.postSticky(new ApiError(baseResponse.getStatus(), 153, baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.postSticky(new HttpError(response.code(), 153));
        }
    }
}
