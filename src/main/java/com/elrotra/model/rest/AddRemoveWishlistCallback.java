/*
 * Turns the result of a wishlist add or remove request into one event on the event bus of the
 * RestRequests it was built with. Retrofit calls onFailure when no HTTP response arrives and
 * onResponse otherwise. Each outcome posts one object, and every error object here carries the
 * code 150.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddRemoveWishlistCallback implements Callback<BaseResponse<AddRemoveWishlistResponse>> {
    /**
     * Only this object's eventBus is used; the callback keeps no other state.
     */
    final RestRequests dispatcher;

    AddRemoveWishlistCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<AddRemoveWishlistResponse>> call, Throwable t) {
        // Status 0 is passed because a failed call has no HTTP response to take a code from.
        dispatcher.eventBus.post(new HttpError(0, 150));
    }

    @Override
    public void onResponse(Call<BaseResponse<AddRemoveWishlistResponse>> call, Response<BaseResponse<AddRemoveWishlistResponse>> response) {
        // Only HTTP 200 is read further; any other code, for example 404, becomes HttpError(404,
        // 150).
        if (response.code() == 200) {
            BaseResponse<AddRemoveWishlistResponse> baseResponse = response.body();
            // A body status of 100 marks success and the parsed body is posted; any other status
            // becomes an ApiError with the server's message.
            if (100 == baseResponse.getStatus()) {
                dispatcher.eventBus.post(baseResponse.getBody(AddRemoveWishlistResponse.class));
            } else {
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 150, baseResponse.getErrorMessage()));
            }
        } else {
            dispatcher.eventBus.post(new HttpError(response.code(), 150));
        }
    }
}
