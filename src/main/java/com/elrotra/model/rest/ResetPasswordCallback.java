/*
 * Handles the reply to RestClient2.setPassword and posts one event on the client's bus, tagged 126
 * on failure. Success is status 100 alone. As in the forgot-password flow, it posts a new
 * ResetPasswordResponse whose message is "Success" instead of reading the body.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ResetPasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResetPasswordCallback implements Callback<BaseResponse<ResetPasswordResponse>> {
    final RestClient2 client;

    ResetPasswordCallback(RestClient2 client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse<ResetPasswordResponse>> call, Throwable t) {
        // Code 0 marks a transport failure with no HTTP reply, and the cause is not passed on.
        client.eventBus.post(new HttpError(0, 126));
    }

    @Override
    public void onResponse(Call<BaseResponse<ResetPasswordResponse>> call
            , Response<BaseResponse<ResetPasswordResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<ResetPasswordResponse> resetPasswordBaseResponse = response.body();
            // Unlike ForgetPasswordCallback, status 114 is not accepted here.
            if (resetPasswordBaseResponse.getStatus() == 100){
                ResetPasswordResponse resetPasswordResponse = new ResetPasswordResponse();
                resetPasswordResponse.setMessage("Success");
                client.eventBus.post(resetPasswordResponse);
            } else {
                // Reports the first entry of the error list, or "" when there is none.
                client.eventBus.post(new ApiError(resetPasswordBaseResponse.getStatus()
                        , 126
                        , resetPasswordBaseResponse.getErrorMessage()));
            }
        } else {
            // Replies other than 200 keep their HTTP code in the event.
            client.eventBus.post(new HttpError(response.code(), 126));
        }
    }
}
