/*
 * Converts the reply to a cancel-order call made through OrderApiClient into a single event on
 * that client's event bus. Transport failures post HttpError(0, 134), and non-200 replies post
 * HttpError with the HTTP code. A 200 reply posts the decoded CancelOrderResponse when its body
 * status is 100, or an ApiError with the status and error message otherwise.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelOrderCallback2 implements Callback<BaseResponse<CancelOrderResponse>> {


    final OrderApiClient owner;

    CancelOrderCallback2(OrderApiClient owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<CancelOrderResponse>> call, Throwable t) {
        final HttpError serverResponse = new HttpError(0, 134);
        owner.eventBus.post(serverResponse);
    }

    @Override
    public void onResponse(Call<BaseResponse<CancelOrderResponse>> call, Response<BaseResponse<CancelOrderResponse>> response) {

        if (response.code() == 200) {
            BaseResponse<CancelOrderResponse> cancelResponseBaseResponse = response.body();

            // getStatus() is boxed, so this comparison unboxes it; only 100 counts as success, and
            // every other status becomes an ApiError.
            if (100 == cancelResponseBaseResponse.getStatus()) {
                CancelOrderResponse serverResponse = cancelResponseBaseResponse.getBody(CancelOrderResponse.class);
                owner.eventBus.post(serverResponse);
            } else {
                ApiError serverApiError = new ApiError(cancelResponseBaseResponse.getStatus(), 134, cancelResponseBaseResponse
                        .getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        } else {
            final HttpError serverResponse = new HttpError(response.code(), 134);
            owner.eventBus.post(serverResponse);
        }
    }
}
