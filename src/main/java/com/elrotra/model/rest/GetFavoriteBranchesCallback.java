/*
 * Reports the result of a favorite branches request on the dispatcher's event bus. Every outcome
 * posts one object, and every error type here carries the tag 151. A 200 reply with body status
 * 100 posts the parsed GetFavoriteBranchesResponse.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetFavoriteBranchesResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetFavoriteBranchesCallback implements Callback<BaseResponse<GetFavoriteBranchesResponse>> {
    final RestRequests dispatcher;

    GetFavoriteBranchesCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetFavoriteBranchesResponse>> call, Throwable t) {
        // Status 0 is used because a failed call has no HTTP code.
        dispatcher.eventBus.post(new HttpError(0, 151));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetFavoriteBranchesResponse>> call, Response<BaseResponse<GetFavoriteBranchesResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetFavoriteBranchesResponse> baseResponse = response.body();
            if (100 == baseResponse.getStatus()) {
                // The payload is parsed only after both the HTTP code and the body status have
                // passed.
                dispatcher.eventBus.post(baseResponse.getBody(GetFavoriteBranchesResponse.class));
            } else {
                // Any status other than 100 keeps the server's status and message so subscribers
                // can show them.
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 151, baseResponse.getErrorMessage()));
            }
        } else {
            // For example, HTTP 500 becomes HttpError(500, 151).
            dispatcher.eventBus.post(new HttpError(response.code(), 151));
        }
    }
}
