/*
 * Posts one event on the RestRequests event bus for each outcome of the return-order request: the
 * unwrapped GetReturnStatusResponse when HTTP 200 carries status 100, otherwise an HttpError or
 * ApiError.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReturnStatusCallback implements Callback<BaseResponse<GetReturnStatusResponse>> {
    final RestRequests dispatcher;

    ReturnStatusCallback(RestRequests restRequests) {
        this.dispatcher = restRequests;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetReturnStatusResponse>> call, Throwable t) {
        // No HTTP reply exists here, so the code passed is 0.
        this.dispatcher.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetReturnStatusResponse>> call, Response<BaseResponse<GetReturnStatusResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetReturnStatusResponse> baseResponse = response.body();
            // Status 100 is success; any other status takes the ApiError branch.
            if (baseResponse.getStatus() == 100) {
                this.dispatcher.eventBus.post(baseResponse.getBody(GetReturnStatusResponse.class));
            } else {
                // This ApiError takes two arguments, the envelope status and its error message, so
                // unlike the HttpError paths here it carries no 153.
                this.dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
            }
        } else {
            // E.g. HTTP 502 posts HttpError(502, 153).
            this.dispatcher.eventBus.post(new HttpError(response.code(), 153));
        }
    }
}
