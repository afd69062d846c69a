/*
 * Reports the result of a menu request on the dispatcher's event bus. Retrofit calls onFailure
 * with no response and onResponse otherwise. A 200 reply with body status 100 posts the parsed
 * GetMenuResponse, and every error here is tagged 150.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetMenuCallback implements Callback<BaseResponse<GetMenuResponse>> {
    final RestRequests dispatcher;

    GetMenuCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;

    }

    @Override
    public void onFailure(Call<BaseResponse<GetMenuResponse>> call, Throwable t) {
        // Status 0 is passed since there is no HTTP response.
        dispatcher.eventBus.post(new HttpError(0, 150));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetMenuResponse>> call, Response<BaseResponse<GetMenuResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetMenuResponse> baseResponse = response.body();
            // 100 is the body status that marks success; it is checked only after HTTP 200.
            if (100 == baseResponse.getStatus()) {
                dispatcher.eventBus.post(baseResponse.getBody(GetMenuResponse.class));
            } else {
                // The server's status and error message are passed through unchanged.
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 150, baseResponse.getErrorMessage()));
            }
        } else {
            // For example, a 404 reply becomes HttpError(404, 150).
            dispatcher.eventBus.post(new HttpError(response.code(), 150));
        }
    }
}
