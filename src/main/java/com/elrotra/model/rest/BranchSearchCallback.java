/*
 * Reports the result of a branch search on the dispatcher's event bus. A transport failure or a
 * non-200 HTTP code becomes an HttpError tagged 156. A 200 reply is checked for body status 100:
 * on success the parsed BranchSearchResponse is posted, otherwise an ApiError is posted.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BranchSearchCallback implements Callback<BaseResponse<BranchSearchResponse>> {

    final RestRequests dispatcher;

    BranchSearchCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<BranchSearchResponse>> call, Throwable t) {
        // No response exists here, so 0 is sent in place of an HTTP status.
        dispatcher.eventBus.post(new HttpError(0, 156));
    }

    @Override
    public void onResponse(Call<BaseResponse<BranchSearchResponse>> call, Response<BaseResponse<BranchSearchResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<BranchSearchResponse> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                // getBody is given the target class so the payload can be read as
                // BranchSearchResponse.
                BranchSearchResponse branches = baseResponse.getBody(BranchSearchResponse.class);
                dispatcher.eventBus.post(branches);
            } else {
                // This ApiError is built from the status and the message only, with no 156 tag
                // passed.
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
            }
        } else {
            dispatcher.eventBus.post(new HttpError(response.code(), 156));
        }
    }
}
