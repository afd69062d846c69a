/*
 * Reports the result of a detailed branch information request on the dispatcher's event bus. A
 * transport failure or non-200 HTTP code posts an HttpError tagged 153. A 200 reply with body
 * status 100 posts the parsed GetDetailedBranchInfoResponse; any other status posts an ApiError.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetDetailedBranchInfoCallback implements Callback<BaseResponse<GetDetailedBranchInfoResponse>> {
    final RestRequests dispatcher;

    GetDetailedBranchInfoCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetDetailedBranchInfoResponse>> call, Throwable t) {
        // Status 0 is passed because no HTTP response came back.
        dispatcher.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetDetailedBranchInfoResponse>> call, Response<BaseResponse<GetDetailedBranchInfoResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetDetailedBranchInfoResponse> baseResponse = response.body();
            // Status 100 in the body is the success marker; only then is the payload parsed.
            if (100 == baseResponse.getStatus()) {
                dispatcher.eventBus.post(baseResponse.getBody(GetDetailedBranchInfoResponse.class));
            } else {
                // This ApiError takes only the status and message, with no 153 tag.
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
            }
        } else {
            // For example, a 401 reply posts HttpError(401, 153).
            dispatcher.eventBus.post(new HttpError(response.code(), 153));
        }
    }
}
