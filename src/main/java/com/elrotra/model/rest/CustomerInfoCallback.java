/*
 * Turns the customer-info reply for RestClient2 into one event on its bus. HTTP 200 with body
 * status 100 gives the decoded GetCustomerInfoResponse. Any other body status gives an ApiError
 * tagged 114, and any other HTTP code, or 0 on a transport failure, gives an HttpError with that
 * code and 114.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomerInfoCallback implements Callback<BaseResponse<GetCustomerInfoResponse>> {
    final RestClient2 service;

    CustomerInfoCallback(RestClient2 service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetCustomerInfoResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 114));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetCustomerInfoResponse>> call, Response<BaseResponse<GetCustomerInfoResponse>> response) {
        // Only a 200 reply has its body read; a 404, for example, posts HttpError(404, 114)
        // without decoding anything.
        if (response.code() == 200) {
            BaseResponse<GetCustomerInfoResponse> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                service.eventBus.post(baseResponse.getBody(GetCustomerInfoResponse.class));
            } else {
                // The message is the first entry of the error list, or "" when there is none.
                service.eventBus.post(new ApiError(baseResponse.getStatus(), 114, baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 114));
        }
    }
}
