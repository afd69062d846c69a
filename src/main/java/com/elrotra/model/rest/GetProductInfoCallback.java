/*
 * Reports the result of a product information request on the dispatcher's event bus. HTTP 200 plus
 * body status 100 posts the parsed GetProductInfoResponse. Transport failures, other HTTP codes
 * and other body statuses post errors tagged 114.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetProductInfoCallback implements Callback<BaseResponse<GetProductInfoResponse>> {
    final RestRequests dispatcher;

    GetProductInfoCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetProductInfoResponse>> call, Throwable t) {
        // 0 takes the place of an HTTP status because the call produced no response.
        dispatcher.eventBus.post(new HttpError(0, 114));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetProductInfoResponse>> call, Response<BaseResponse<GetProductInfoResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetProductInfoResponse> baseResponse = response.body();
            if (100 == baseResponse.getStatus()) {
                // getBody receives the target class so the payload is read as
                // GetProductInfoResponse.
                dispatcher.eventBus.post(baseResponse.getBody(GetProductInfoResponse.class));
            } else {
                // Any non-100 status is reported with the server's message so callers can show the
                // cause.
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 114, baseResponse.getErrorMessage()));
            }
        } else {
            // For example, HTTP 502 becomes HttpError(502, 114).
            dispatcher.eventBus.post(new HttpError(response.code(), 114));
        }
    }
}
