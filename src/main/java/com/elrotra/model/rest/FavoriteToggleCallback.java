/*
 * Reports the result of a favorite toggle on the dispatcher's event bus. Success posts the Boolean
 * true rather than the parsed body. Failures post an HttpError or ApiError tagged 150, so
 * subscribers must tell them apart by type.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.FavoriteResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FavoriteToggleCallback implements Callback<BaseResponse<FavoriteResponse>> {
    final RestRequests dispatcher;

    FavoriteToggleCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<FavoriteResponse>> call, Throwable t) {
        // Status 0 is used because a failed call has no HTTP code.
        dispatcher.eventBus.post(new HttpError(0, 150));
    }

    @Override
    public void onResponse(Call<BaseResponse<FavoriteResponse>> call, Response<BaseResponse<FavoriteResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<FavoriteResponse> baseResponse = response.body();
            if (100 == baseResponse.getStatus()) {
                // The response body is not read on success; subscribers to Boolean events receive
                // true, while RemoveFavoriteCallback posts false for the same response type.
                dispatcher.eventBus.post(true);
            } else {
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 150, baseResponse.getErrorMessage()));
            }
        } else {
            // Any non-200 code, for example 500, becomes HttpError(500, 150).
            dispatcher.eventBus.post(new HttpError(response.code(), 150));
        }
    }
}
