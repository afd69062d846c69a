/*
 * Turns the dashboard reply for MerchantApiClient into one event on its bus. HTTP 200 with body
 * status 100 gives the decoded GetDashboardResponse. Any other body status gives an ApiError with
 * that status, 158 and the server message, and any other HTTP code, or 0 on a transport failure,
 * gives an HttpError tagged 158.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DashboardCallback implements Callback<BaseResponse<GetDashboardResponse>> {
    final MerchantApiClient service;

    DashboardCallback(MerchantApiClient service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetDashboardResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 158));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetDashboardResponse>> call, Response<BaseResponse<GetDashboardResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetDashboardResponse> baseResponse = response.body();
            // Success, ApiError and HttpError all go to the same bus, so subscribers tell the
            // outcomes apart by event type.
            if (100 == baseResponse.getStatus()) {
                service.eventBus.post(baseResponse.getBody(GetDashboardResponse.class));
            } else {
                service.eventBus.post(new ApiError(baseResponse.getStatus(), 158, baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 158));
        }
    }
}
