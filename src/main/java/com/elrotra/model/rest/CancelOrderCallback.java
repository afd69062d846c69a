/*
 * Turns the cancel-order reply for RestRequests into one event on that service's bus. HTTP 200
 * with body status 100 yields the decoded CancelOrderResponse. Any other body status yields an
 * ApiError with that status and message, and any other HTTP code yields an HttpError with the code
 * and 153.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelOrderCallback implements Callback<BaseResponse<CancelOrderResponse>> {
    final RestRequests service;

    CancelOrderCallback(RestRequests service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<CancelOrderResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<CancelOrderResponse>> call, Response<BaseResponse<CancelOrderResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<CancelOrderResponse> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                // postSticky keeps the latest event of its type on the bus, so a subscriber that
                // registers after the reply still gets it; only the transport-failure path uses
                // plain post.
                service.eventBus.postSticky(baseResponse.getBody(CancelOrderResponse.class));
            } else {
                service.eventBus.postSticky(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.postSticky(new HttpError(response.code(), 153));
        }
    }
}
