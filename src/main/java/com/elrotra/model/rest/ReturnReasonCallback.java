/*
 * Turns the return-reason reply for RestRequests into one bus event. It posts the parsed
 * ReturnReason when HTTP is 200 and the status is 100, or an error event otherwise, and HTTP and
 * transport errors are tagged 153.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ReturnReason;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReturnReasonCallback implements Callback<BaseResponse<ReturnReason>> {
    final RestRequests client;

    ReturnReasonCallback(RestRequests client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse<ReturnReason>> call, Throwable t) {
        client.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<ReturnReason>> call, Response<BaseResponse<ReturnReason>> response) {
        if (response.code() == 200) {
            BaseResponse<ReturnReason> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                ReturnReason returnReason = baseResponse.getBody(ReturnReason.class);
                client.eventBus.post(returnReason);
            } else {
                // This ApiError uses the two-argument form, with only the status and message and
                // no tag. Subscribers that match on 153 therefore see only the HTTP and transport
                // errors.
                client.eventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
            }
        } else {
            client.eventBus.post(new HttpError(response.code(), 153));
        }
    }
}
