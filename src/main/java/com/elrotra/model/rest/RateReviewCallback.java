/*
 * Reports the result of a rate and review request on the dispatcher's event bus. Success needs
 * HTTP 200, body status 100 and a non-null encrypted response JSON; only then is
 * RateReviewResponse parsed and posted. All other outcomes post an HttpError or ApiError tagged
 * 101.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RateReviewResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RateReviewCallback implements Callback<BaseResponse<RateReviewResponse>> {
    final RestRequests dispatcher;

    RateReviewCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<RateReviewResponse>> call, Throwable t) {
        // Status 0 is passed because a failed call has no HTTP response.
        dispatcher.eventBus.post(new HttpError(0, 101));
    }

    @Override
    public void onResponse(Call<BaseResponse<RateReviewResponse>> call, Response<BaseResponse<RateReviewResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<RateReviewResponse> baseResponse = response.body();
            // A status of 100 with a null encrypted JSON also falls to the error branch, so an
            // ApiError can carry status 100 here.
            if (100 == baseResponse.getStatus() &&
                    (baseResponse.getEncryptedResponseJson() != null)) {
                dispatcher.eventBus.post(baseResponse.getBody(RateReviewResponse.class));
            } else {
                // The message comes from the first entry of the error list, or "" when there is none.
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 101, baseResponse.getErrorMessage()));
            }
        } else {
            // For example, HTTP 500 becomes HttpError(500, 101).
            dispatcher.eventBus.post(new HttpError(response.code(), 101));
        }
    }
}
