/*
 * Turns a customer reply for MerchantApiClient into one event on its bus. HTTP 200 with body
 * status 100 gives the decoded CustomerResponse. Otherwise it posts an ApiError with that status,
 * 158 and the server message, or an HttpError with the HTTP code (0 on a transport failure) and
 * 158.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomerCallback implements Callback<BaseResponse<CustomerResponse>> {
    final MerchantApiClient service;

    CustomerCallback(MerchantApiClient service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<CustomerResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 158));
    }

    @Override
    public void onResponse(Call<BaseResponse<CustomerResponse>> call, Response<BaseResponse<CustomerResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<CustomerResponse> baseResponse = response.body();
            // Status 100 is the only body status treated as success; any other value takes the
            // ApiError path.
            if (100 == baseResponse.getStatus()) {
                service.eventBus.post(baseResponse.getBody(CustomerResponse.class));
            } else {
                service.eventBus.post(new ApiError(baseResponse.getStatus(), 158, baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 158));
        }
    }
}
