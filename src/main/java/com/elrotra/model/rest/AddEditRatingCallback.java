/*
 * Turns the reply to an add-or-edit rating request into one event on the owning
 * MerchantApiClient's event bus. A transport failure posts HttpError with code 0, and a non-200
 * HTTP reply posts HttpError with that code. A 200 reply is then split on the body's status: 100
 * posts the decoded AddRatingResponse, and any other status posts an ApiError carrying the status
 * and the server's error message.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddEditRatingCallback implements Callback<BaseResponse<AddRatingResponse>> {
    final MerchantApiClient owner;

    AddEditRatingCallback(MerchantApiClient owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<AddRatingResponse>> call, Throwable t) {
        // With no HTTP reply there is no status code, so 0 is passed; subscribers can tell this
        // case from a non-200 reply by that 0.
        final HttpError serverResponse = new HttpError(0, 158);
        owner.eventBus.post(serverResponse);
    }


    @Override
    public void onResponse(Call<BaseResponse<AddRatingResponse>> call,
                           Response<BaseResponse<AddRatingResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<AddRatingResponse> getRatingBaseResponse = response.body();

            if (100 == getRatingBaseResponse.getStatus()) {
                AddRatingResponse serverResponse = getRatingBaseResponse.getBody(AddRatingResponse.class);
                owner.eventBus.post(serverResponse);
            } else {
                ApiError serverApiError = new ApiError(getRatingBaseResponse.getStatus(), 158, getRatingBaseResponse
                        .getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        } else {
            final HttpError serverResponse = new HttpError(response.code(), 158);
            owner.eventBus.post(serverResponse);
        }
    }
}
