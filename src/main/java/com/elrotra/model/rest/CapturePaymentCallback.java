/*
 * Handles the capture-payment reply for OrderApiClient and posts one event on the client's bus. It
 * posts the CapturePaymentResponse when HTTP is 200 and the status is 100, an ApiError for any
 * other status, or an HttpError for any other HTTP code or a transport failure, all tagged 118. It
 * also logs the HTTP code and the whole reply under OrderApiClient.TAG.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CapturePaymentCallback implements Callback<BaseResponse<CapturePaymentResponse>> {
    final OrderApiClient client;

    CapturePaymentCallback(OrderApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse<CapturePaymentResponse>> call, Throwable t) {
        client.eventBus.post(new HttpError(0, 118));
    }

    @Override
    public void onResponse(Call<BaseResponse<CapturePaymentResponse>> call
            , Response<BaseResponse<CapturePaymentResponse>> response) {
        Logger.debug(OrderApiClient.TAG, "response.code(): " + response.code());
        if (response.code() == 200) {
            Logger.debug(OrderApiClient.TAG, "getBranchesByLocation onResponse 10");
            BaseResponse<CapturePaymentResponse> baseResponse = response.body();
            // The body is serialised again with the app's Gson only for this log line, which costs
            // a full JSON encode on every 200 reply.
            Logger.info(OrderApiClient.TAG, "branchBaseResponse: " + ModelApp.buildGson().toJson(baseResponse));
            if (100 == baseResponse.getStatus()) {
                CapturePaymentResponse capturePaymentResponse =
                        baseResponse.getBody(CapturePaymentResponse.class);

                client.eventBus.post(capturePaymentResponse);
            } else {
                client.eventBus.post(new ApiError(baseResponse.getStatus(),118, baseResponse.getErrorMessage()));
            }
        } else {
            client.eventBus.post(new HttpError(response.code(), 118));
        }
    }
}
