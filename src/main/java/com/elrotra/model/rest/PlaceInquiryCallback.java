/*
 * Posts one event on the RestRequests event bus for each outcome of the place-inquiry request: the
 * unwrapped PlaceInquiryResponse when HTTP 200 carries status 100, otherwise an error.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PlaceInquiryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Maps the inquiry reply to one event, and every error it reports carries 110.
 */
class PlaceInquiryCallback implements Callback<BaseResponse<PlaceInquiryResponse>> {
    final RestRequests dispatcher;

    PlaceInquiryCallback(RestRequests restRequests) {
        this.dispatcher = restRequests;
    }

    @Override
    public void onFailure(Call<BaseResponse<PlaceInquiryResponse>> call, Throwable t) {
        // onFailure has no HTTP reply, so 0 goes in as the code.
        this.dispatcher.eventBus.post(new HttpError(0, 110));
    }

    @Override
    public void onResponse(Call<BaseResponse<PlaceInquiryResponse>> call, Response<BaseResponse<PlaceInquiryResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<PlaceInquiryResponse> baseResponse = response.body();
            // The if and else have no braces, so each branch is a single post; adding a second
            // statement to either branch needs braces, or it will run outside the branch.
            if (100 == baseResponse.getStatus())
                this.dispatcher.eventBus.post(baseResponse.getBody(PlaceInquiryResponse.class));
            else
                this.dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 110, baseResponse.getErrorMessage()));
        } else {
            // E.g. HTTP 401 posts HttpError(401, 110) and leaves the body unread.
            this.dispatcher.eventBus.post(new HttpError(response.code(), 110));
        }
    }

}
