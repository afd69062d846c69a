/*
 * Posts the outcome of the access request as one bus event. HTTP 200 with body status 100 gives
 * the decoded RequestForAccessResponse, any other body status on a 200 gives an ApiError carrying
 * that status and the message, and a failure or any other HTTP code gives an HttpError.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RequestForAccessResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the branch access request as one event. Errors carry 153.
 */
class RequestAccessCallback implements Callback<BaseResponse<RequestForAccessResponse>> {
    /**
     * Supplies the eventBus that every outcome is posted to.
     */
    final RestRequests dispatcher;

    RequestAccessCallback(RestRequests restRequests) {
        this.dispatcher = restRequests;
    }

    @Override
    public void onFailure(Call<BaseResponse<RequestForAccessResponse>> call, Throwable t) {
        // A call that never got a reply posts HttpError(0, 153), since there is no HTTP code to
        // report.
        dispatcher.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<RequestForAccessResponse>> call, Response<BaseResponse<RequestForAccessResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<RequestForAccessResponse> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                dispatcher.eventBus.post(baseResponse.getBody(RequestForAccessResponse.class));
            } else {
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 153, baseResponse.getErrorMessage()));
            }
        } else {
            dispatcher.eventBus.post(new HttpError(response.code(), 153));
        }
    }
}
