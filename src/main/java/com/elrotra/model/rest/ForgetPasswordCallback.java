/*
 * Turns the reply to RestClient2.resetPassword into a bus event, tagged 103 on failure. The
 * success event carries no server data: a fresh ForgetPasswordResponse with the message "Success"
 * is posted, so subscribers learn only that the request went through.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.ForgetPasswordResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgetPasswordCallback implements Callback<BaseResponse<ForgetPasswordResponse>> {
    final RestClient2 client;

    ForgetPasswordCallback(RestClient2 client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse<ForgetPasswordResponse>> call, Throwable t) {
        // Code 0 stands for no HTTP reply at all.
        client.eventBus.post(new HttpError(0, 103));
    }

    @Override
    public void onResponse(Call<BaseResponse<ForgetPasswordResponse>> call
            , Response<BaseResponse<ForgetPasswordResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<ForgetPasswordResponse> forgetPasswordBaseResponse = response.body();
            // Two statuses count as success here, 100 and 114, while the other callbacks accept
            // only 100. The body is not read in either case.
            if (forgetPasswordBaseResponse.getStatus() == 100 
                    || forgetPasswordBaseResponse.getStatus() == 114) {
                ForgetPasswordResponse forgetPasswordResponse = new ForgetPasswordResponse();
                forgetPasswordResponse.setMessage("Success");
                client.eventBus.post(forgetPasswordResponse);
            } else {
                // The first entry of the error list, or "" when there is none.
                client.eventBus.post(new ApiError(forgetPasswordBaseResponse.getStatus()
                        , 103
                        , forgetPasswordBaseResponse.getErrorMessage()));
            }
        } else {
            client.eventBus.post(new HttpError(response.code(), 103));
        }
    }
}
