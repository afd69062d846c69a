/*
 * Turns the result of the apply-promo-code request made by OrderApiClient into one event on that
 * client's bus. On success it posts the parsed ApplyPromoCodeResponse; otherwise it posts an
 * ApiError or HttpError tagged 155.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApplyPromoCodeCallback implements Callback<BaseResponse<ApplyPromoCodeResponse>> {
    final OrderApiClient client;

    ApplyPromoCodeCallback(OrderApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse<ApplyPromoCodeResponse>> call, Throwable t) {
        // A transport failure has no HTTP status, so code 0 marks it, and the Throwable is not
        // passed on.
        client.eventBus.post(new HttpError(0, 155));
    }

    @Override
    public void onResponse(Call<BaseResponse<ApplyPromoCodeResponse>> call
            , Response<BaseResponse<ApplyPromoCodeResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<ApplyPromoCodeResponse> baseResponse = response.body();
            // Only status 100 counts as success, so an HTTP 200 reply can still carry an API
            // error.
            if (baseResponse.getStatus() == 100) {
                ApplyPromoCodeResponse promoCodeResponse =
                        baseResponse.getBody(ApplyPromoCodeResponse.class);
                client.eventBus.post(promoCodeResponse);
            } else {
                client.eventBus.post(new ApiError(baseResponse.getStatus(), 155, baseResponse.getErrorMessage()));
            }
        } else {
            client.eventBus.post(new HttpError(response.code(), 155));
        }
    }
}
