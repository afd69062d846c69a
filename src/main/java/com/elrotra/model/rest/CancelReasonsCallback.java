/*
 * Turns the reply to RestRequests.getCancelReasons into one plain event on that service's bus.
 * HTTP 200 with body status 100 gives the decoded CancelReason, and any other body status gives an
 * ApiError with that status and message. Any other HTTP code, or 0 on a transport failure, gives
 * an HttpError with that code and 153.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelReasonsCallback implements Callback<BaseResponse<CancelReason>> {
    final RestRequests service;

    CancelReasonsCallback(RestRequests service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<CancelReason>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<CancelReason>> call, Response<BaseResponse<CancelReason>> response) {
        if (response.code() == 200) {
            BaseResponse<CancelReason> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                service.eventBus.post(baseResponse.getBody(CancelReason.class));
            } else {
                // Unlike the HttpError paths, this ApiError carries no 153.
                service.eventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 153));
        }
    }
}
