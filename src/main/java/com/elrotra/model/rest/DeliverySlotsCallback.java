/*
 * Maps the delivery-slots request to one event on the RestRequests event bus per outcome, with 139
 * in every error it posts. HTTP 200 with envelope status 100 posts the unwrapped
 * GetDeliverySlotsResponse. Every other outcome posts an HttpError or ApiError.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeliverySlotsCallback implements Callback<BaseResponse<GetDeliverySlotsResponse>> {
    final RestRequests dispatcher;

    DeliverySlotsCallback(RestRequests restRequests) {
        this.dispatcher = restRequests;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetDeliverySlotsResponse>> call, Throwable t) {
        // No HTTP reply reached this point, so 0 is passed as the HTTP code.
        this.dispatcher.eventBus.post(new HttpError(0, 139));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetDeliverySlotsResponse>> call, Response<BaseResponse<GetDeliverySlotsResponse>> response) {
        // Retrofit calls onResponse for every HTTP reply, error codes included, so the code must
        // be checked before the body is trusted.
        if (response.code() == 200) {
            BaseResponse<GetDeliverySlotsResponse> baseResponse = response.body();
            // Status 100 in the envelope marks success; e.g. status 102 posts ApiError(102, 139,
            // message).
            if (baseResponse.getStatus() == 100) {
                dispatcher.eventBus.post(baseResponse.getBody(GetDeliverySlotsResponse.class));
            } else {
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 139, baseResponse.getErrorMessage()));
            }
        } else {
            dispatcher.eventBus.post(new HttpError(response.code(), 139));
        }
    }
}
