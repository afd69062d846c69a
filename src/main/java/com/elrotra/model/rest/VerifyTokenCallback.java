/*
 * Handles the reply to RestClient2.verifyToken and posts one event on that client's bus. It posts
 * the parsed VerifyTokenResponse for HTTP 200 with status 100; otherwise it posts an ApiError or
 * HttpError tagged 125, with code 0 for a transport failure.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.VerifyTokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyTokenCallback implements Callback<BaseResponse<VerifyTokenResponse>> {
    /**
     * The client that enqueued the call; its eventBus decides who receives the result.
     */
    final RestClient2 client;

    VerifyTokenCallback(RestClient2 client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse<VerifyTokenResponse>> call, Throwable t) {
        client.eventBus.post(new HttpError(0, 125));
    }

    @Override
    public void onResponse(Call<BaseResponse<VerifyTokenResponse>> call
            , Response<BaseResponse<VerifyTokenResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<VerifyTokenResponse> verifyTokenBaseResponse = response.body();
            if (verifyTokenBaseResponse.getStatus() == 100) {
                // getBody converts the generic body into the concrete response type.
                VerifyTokenResponse verifyTokenResponse = verifyTokenBaseResponse
                        .getBody(VerifyTokenResponse.class);
                client.eventBus.post(verifyTokenResponse);
            } else {
                // A non-100 status reports the first entry of the error list, or "" when there is none.
                client.eventBus.post(new ApiError(verifyTokenBaseResponse.getStatus()
                        , 125
                        , verifyTokenBaseResponse.getErrorMessage()));
            }
        } else {
            // Any HTTP code other than 200, even another success code, is reported as an error.
            client.eventBus.post(new HttpError(response.code(), 125));
        }
    }
}
