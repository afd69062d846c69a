/*
 * Reports the result of a favorite removal on the dispatcher's event bus. Success posts the
 * Boolean false, and the response body is not parsed. Failures post an HttpError or ApiError
 * tagged 151.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.FavoriteResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveFavoriteCallback implements Callback<BaseResponse<FavoriteResponse>> {
    final RestRequests dispatcher;

    RemoveFavoriteCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<FavoriteResponse>> call, Throwable t) {
        // With no HTTP response available, 0 is sent as the status.
        dispatcher.eventBus.post(new HttpError(0, 151));
    }

    @Override
    public void onResponse(Call<BaseResponse<FavoriteResponse>> call, Response<BaseResponse<FavoriteResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<FavoriteResponse> baseResponse = response.body();
            if (100 == baseResponse.getStatus()) {
                // false is posted so Boolean subscribers can tell this result from
                // FavoriteToggleCallback, which posts true.
                dispatcher.eventBus.post(false);
            } else {
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 151, baseResponse.getErrorMessage()));
            }
        } else {
            // For example, HTTP 404 becomes HttpError(404, 151).
            dispatcher.eventBus.post(new HttpError(response.code(), 151));
        }
    }
}
