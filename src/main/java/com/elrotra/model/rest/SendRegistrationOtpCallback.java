/*
 * Reports whether a registration OTP request succeeded, as one event on a RestClient2's event bus.
 * On HTTP 200 with body status 100 it posts Boolean true without decoding the body. Other statuses
 * post ApiError tagged 131 with the server's error message, and non-200 replies or failed calls
 * post HttpError with the code or 0.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SendRegistrationOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendRegistrationOtpCallback implements Callback<BaseResponse<SendRegistrationOtpResponse>> {

    final RestClient2 owner;

    SendRegistrationOtpCallback(RestClient2 owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call<BaseResponse<SendRegistrationOtpResponse>> call, Throwable t) {
        final HttpError serverResponse = new HttpError(0, 131);
        owner.eventBus.post(serverResponse);
    }


    @Override
    public void onResponse(Call<BaseResponse<SendRegistrationOtpResponse>> call, Response<BaseResponse<SendRegistrationOtpResponse>> response) {

        if (response.code() == 200) {

            BaseResponse<SendRegistrationOtpResponse> userBaseResponse = response.body();

            if (userBaseResponse.getStatus() == 100) {
                // Only the status is consulted here; the body's SendRegistrationOtpResponse
                // content is never read, so subscribers get a plain true.
                Boolean serverResponse = new Boolean(true);
                owner.eventBus.post(serverResponse);
            } else {
                // Takes the first error list entry, or "" when there is none.
                ApiError serverApiError = new ApiError(userBaseResponse.getStatus(), 131, userBaseResponse.getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        } else {
            final HttpError serverResponse = new HttpError(response.code(), 131);
            owner.eventBus.post(serverResponse);
        }
    }


}
