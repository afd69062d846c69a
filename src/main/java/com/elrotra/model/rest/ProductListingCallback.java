/*
 * Posts one event on the RestRequests event bus for each outcome of the product-listing request.
 * HTTP 200 with status 100 posts the unwrapped GetProductListingResponse, and every error carries
 * the same 139 as DeliverySlotsCallback.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductListingCallback implements Callback<BaseResponse<GetProductListingResponse>> {
    final RestRequests dispatcher;

    ProductListingCallback(RestRequests restRequests) {
        this.dispatcher = restRequests;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetProductListingResponse>> call, Throwable t) {
        // A failed call has no HTTP code, so 0 is posted.
        this.dispatcher.eventBus.post(new HttpError(0, 139));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetProductListingResponse>> call, Response<BaseResponse<GetProductListingResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetProductListingResponse> baseResponse = response.body();
            // The status is read only after HTTP 200; e.g. status 103 posts ApiError(103, 139,
            // message).
            if (baseResponse.getStatus() == 100) {
                dispatcher.eventBus.post(baseResponse.getBody(GetProductListingResponse.class));
            } else {
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 139, baseResponse.getErrorMessage()));
            }
        } else {
            // Non-200 replies post HttpError with the real code, e.g. HttpError(503, 139).
            dispatcher.eventBus.post(new HttpError(response.code(), 139));
        }
    }
}
