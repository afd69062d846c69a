/*
 * Turns the order-inbox reply for MerchantApiClient into one event on its bus. HTTP 200 with body
 * status 100 gives the decoded OrderInboxResponse. Any other body status gives an ApiError with
 * that status, 158 and the server message, and any other HTTP code, or 0 on a transport failure,
 * gives an HttpError tagged 158.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.OrderInboxResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderInboxCallback implements Callback<BaseResponse<OrderInboxResponse>> {
    final MerchantApiClient service;

    OrderInboxCallback(MerchantApiClient service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<OrderInboxResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 158));
    }

    @Override
    public void onResponse(Call<BaseResponse<OrderInboxResponse>> call, Response<BaseResponse<OrderInboxResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<OrderInboxResponse> baseResponse = response.body();
            // Status 100 is the only body status read as success.
            if (100 == baseResponse.getStatus()) {
                service.eventBus.post(baseResponse.getBody(OrderInboxResponse.class));
            } else {
                service.eventBus.post(new ApiError(baseResponse.getStatus(), 158, baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 158));
        }
    }
}
