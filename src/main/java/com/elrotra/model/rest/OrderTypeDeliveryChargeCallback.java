/*
 * Maps each outcome of the order-type, delivery-charge and payment-details request to one object
 * on the RestRequests event bus. A 200 reply with envelope status 100 is logged at debug level and
 * then posted as the unwrapped response. Failures and every other code or status post an HttpError
 * or ApiError.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each outcome of the order-type and delivery-charge request into exactly one
 * event. Every error it reports carries 105.
 */
class OrderTypeDeliveryChargeCallback implements Callback<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>> {
    final RestRequests dispatcher;

    OrderTypeDeliveryChargeCallback(RestRequests restRequests) {
        this.dispatcher = restRequests;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>> call, Throwable t) {
        // No reply was received, so the HTTP code is 0.
        this.dispatcher.eventBus.post(new HttpError(0, 105));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>> call,
                           Response<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse> baseResponse = response.body();
            // E.g. HTTP 200 with status 100 logs and posts the body; status 104 posts
            // ApiError(104, 105, message); HTTP 500 posts HttpError(500, 105).
            if (baseResponse.getStatus() == 100) {
                // Logs the whole envelope through its toString before posting, and only on the
                // success path.
                Logger.debug("response.body()", response.body().toString() + "");
                this.dispatcher.eventBus.post(baseResponse.getBody(GetOrderTypeDeliveryChargeAndPaymentDetailsResponse.class));
            } else {
                this.dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 105, baseResponse.getErrorMessage()));
            }
        } else {
            this.dispatcher.eventBus.post(new HttpError(response.code(), 105));
        }
    }
}
