/*
 * Turns the merchant cancel-order reply for MerchantApiClient into one event on its bus. HTTP 200
 * with body status 100 gives the decoded MerchantCancelOrderResponse. Any other body status gives
 * an ApiError with that status, 158 and the server message, and any other HTTP code, or 0 on a
 * transport failure, gives an HttpError tagged 158.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.MerchantCancelOrderResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MerchantCancelOrderCallback implements Callback<BaseResponse<MerchantCancelOrderResponse>> {
    final MerchantApiClient service;

    MerchantCancelOrderCallback(MerchantApiClient service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<MerchantCancelOrderResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 158));
    }

    @Override
    public void onResponse(Call<BaseResponse<MerchantCancelOrderResponse>> call, Response<BaseResponse<MerchantCancelOrderResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<MerchantCancelOrderResponse> baseResponse = response.body();
            // Status 100 is the only body status treated as success; any other value posts the
            // ApiError below.
            if (100 == baseResponse.getStatus()) {
                service.eventBus.post(baseResponse.getBody(MerchantCancelOrderResponse.class));
            } else {
                service.eventBus.post(new ApiError(baseResponse.getStatus(), 158, baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 158));
        }
    }
}
