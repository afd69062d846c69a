/*
 * Converts the order history reply into a single bus event through the dispatcher. A 200 reply
 * with body status 100 posts the decoded GetOrderHistoryResponse, another body status posts an
 * ApiError with the server's message, and a failed call or a non-200 code posts an HttpError.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.GetOrderHistoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the order history page as one event. Errors carry 153.
 */
class OrderHistoryCallback implements Callback<BaseResponse<GetOrderHistoryResponse>> {
    final RestRequests dispatcher;

    OrderHistoryCallback(RestRequests restRequests) {
        this.dispatcher = restRequests;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetOrderHistoryResponse>> call, Throwable t) {
        dispatcher.eventBus.post(new HttpError(0, 153));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetOrderHistoryResponse>> call, Response<BaseResponse<GetOrderHistoryResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetOrderHistoryResponse> baseResponse = response.body();
            // Only 100 counts as success; a body status of 101 on a 200 reply posts ApiError(101,
            // 153, message).
            if (baseResponse.getStatus() == 100) {
                dispatcher.eventBus.post(baseResponse.getBody(GetOrderHistoryResponse.class));
            } else {
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 153, baseResponse.getErrorMessage()));
            }
        } else {
            // For example, a 404 posts HttpError(404, 153).
            dispatcher.eventBus.post(new HttpError(response.code(), 153));
        }
    }
}
