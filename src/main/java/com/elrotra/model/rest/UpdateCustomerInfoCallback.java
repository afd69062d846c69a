/*
 * Turns the update-customer-info reply for RestClient2 into one event on its bus. HTTP 200 with
 * body status 100 gives the decoded UpdateCustomerInfoResponse. Any other body status gives an
 * ApiError with that status, 122 and the server message, and any other HTTP code, or 0 on a
 * transport failure, gives an HttpError tagged 122.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateCustomerInfoCallback implements Callback<BaseResponse<UpdateCustomerInfoResponse>> {
    final RestClient2 service;

    UpdateCustomerInfoCallback(RestClient2 service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<UpdateCustomerInfoResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 122));
    }

    @Override
    public void onResponse(Call<BaseResponse<UpdateCustomerInfoResponse>> call, Response<BaseResponse<UpdateCustomerInfoResponse>> response) {
        // Only a 200 reply has its body read; a 401, for example, posts HttpError(401, 122).
        if (response.code()  == 200) {
            BaseResponse<UpdateCustomerInfoResponse> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                service.eventBus.post(baseResponse.getBody(UpdateCustomerInfoResponse.class));
            } else {
                service.eventBus.post(new ApiError(baseResponse.getStatus(), 122, baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 122));
        }
    }
}
