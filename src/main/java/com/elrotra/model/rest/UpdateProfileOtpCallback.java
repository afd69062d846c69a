/*
 * Posts the result of an update-profile OTP request on a RestClient2's event bus. HTTP 200 with
 * body status 100 posts the decoded UpdateProfileOTPResponse, and other statuses on a 200 reply
 * post an ApiError. Non-200 replies post HttpError tagged 106 with the HTTP code, or with 0 when
 * the call fails before any reply.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.UpdateProfileOTPResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateProfileOtpCallback implements Callback<BaseResponse<UpdateProfileOTPResponse>> {

    final RestClient2 owner;

    UpdateProfileOtpCallback(RestClient2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<UpdateProfileOTPResponse>> call, Throwable t) {

        final HttpError serverResponse = new HttpError(0, 106);
        owner.eventBus.post(serverResponse);
    }

    @Override
    public void onResponse(Call<BaseResponse<UpdateProfileOTPResponse>> call, Response<BaseResponse<UpdateProfileOTPResponse>> response) {

        if (response.code() == 200) {

            UpdateProfileOTPResponse serverResponse;

            BaseResponse<UpdateProfileOTPResponse> userBaseResponse = response.body();

            if (userBaseResponse.getStatus() == 100) {
                serverResponse = userBaseResponse.getBody(UpdateProfileOTPResponse.class);
                owner.eventBus.post(serverResponse);
            } else {
                // This ApiError uses the two-argument constructor with only status and error
                // message, so unlike the HttpError paths it carries no 106.
                ApiError serverApiError = new ApiError(userBaseResponse.getStatus(), userBaseResponse.getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        } else {
            final HttpError serverResponse = new HttpError(response.code(), 106);
            owner.eventBus.post(serverResponse);
        }
    }
}
