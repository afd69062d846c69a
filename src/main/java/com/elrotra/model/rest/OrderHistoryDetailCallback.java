/*
 * Turns the reply to RestRequests.getOrderHistoryDetail into one plain event on that service's
 * bus. HTTP 200 with body status 100 gives the decoded OrderHistoryDetailResponse. Any other body
 * status gives an ApiError with that status, 153 and the message, and any other HTTP code, or 0 on
 * a transport failure, gives an HttpError tagged 153.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.OrderHistoryDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderHistoryDetailCallback implements Callback<BaseResponse<OrderHistoryDetailResponse>> {
    final RestRequests service;

    OrderHistoryDetailCallback(RestRequests service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<OrderHistoryDetailResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<OrderHistoryDetailResponse>> call, Response<BaseResponse<OrderHistoryDetailResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<OrderHistoryDetailResponse> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                // Plain post delivers only to subscribers registered when the reply arrives.
                service.eventBus.post(baseResponse.getBody(OrderHistoryDetailResponse.class));
            } else {
                service.eventBus.post(new ApiError(baseResponse.getStatus(), 153, baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 153));
        }
    }
}
