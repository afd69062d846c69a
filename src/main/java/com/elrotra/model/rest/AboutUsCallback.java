/*
 * Turns each Retrofit outcome of the about-us request into exactly one object posted on the event
 * bus of the RestRequests instance passed in. Only a 200 reply whose envelope status is 100 posts
 * the unwrapped AboutUsResponse. A network or conversion failure, any other HTTP code and any
 * other envelope status each post an error instead.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.AboutUsResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the about-us result once per reply. Its errors carry 153, shared with
 * ReturnStatusCallback.
 */
class AboutUsCallback implements Callback<BaseResponse<AboutUsResponse>> {
    final RestRequests dispatcher;

    AboutUsCallback(RestRequests restRequests) {
        this.dispatcher = restRequests;
    }

    @Override
    public void onFailure(Call<BaseResponse<AboutUsResponse>> call, Throwable t) {
        // Retrofit calls onFailure when no HTTP reply was obtained or the body could not be
        // converted, so the HTTP code given here is 0, which no real reply carries.
        this.dispatcher.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<AboutUsResponse>> call, Response<BaseResponse<AboutUsResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<AboutUsResponse> baseResponse = response.body();
            // The envelope is read only after HTTP 200, so it relies on Retrofit having parsed a
            // body; e.g. status 101 posts ApiError(101, 153, the envelope's message).
            if (baseResponse.getStatus() == 100) {
                this.dispatcher.eventBus.post(baseResponse.getBody(AboutUsResponse.class));
            } else {
                this.dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 153, baseResponse.getErrorMessage()));
            }
        } else {
            // Any other HTTP code, e.g. 404, posts HttpError(404, 153) without reading the body.
            this.dispatcher.eventBus.post(new HttpError(response.code(), 153));
        }
    }
}
