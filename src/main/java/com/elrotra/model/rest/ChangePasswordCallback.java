/*
 * Turns the change-password reply for RestClient2 into one event on its bus. Success gives a
 * decoded ChangePasswordResponse; otherwise it posts an ApiError or an HttpError tagged 120, with
 * HTTP code 0 on a transport failure.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.ChangePasswordResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePasswordCallback implements Callback<BaseResponse<ChangePasswordResponse>> {
    final RestClient2 service;

    ChangePasswordCallback(RestClient2 service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<ChangePasswordResponse>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 120));
    }

    @Override
    public void onResponse(Call<BaseResponse<ChangePasswordResponse>> call, Response<BaseResponse<ChangePasswordResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<ChangePasswordResponse> baseResponse = response.body();
            // Success needs both status 100 and a non-null encrypted payload; for example, status
            // 100 with a null getEncryptedResponseJson() falls to the else branch and posts
            // ApiError(100, 120, message).
            if (baseResponse.getStatus() == 100 && baseResponse.getEncryptedResponseJson() != null) {
                ChangePasswordResponse changePasswordResponse = baseResponse.getBody(ChangePasswordResponse.class);
                service.eventBus.post(baseResponse.getBody(ChangePasswordResponse.class));
            } else {
                // The message comes from the first entry of the error list, or "" when there is none.
                service.eventBus.post(new ApiError(baseResponse.getStatus(), 120, baseResponse.getErrorMessage()));
            }
        } else {
            // A non-200 code such as 500 posts HttpError(500, 120) without reading the body.
            service.eventBus.post(new HttpError(response.code(), 120));
        }
    }
}
