/*
 * Reports the result of a store template request on the dispatcher's event bus. One object is
 * posted per outcome: the parsed GetStoreTemplateResponse when HTTP 200 and body status 100 both
 * hold, and otherwise an HttpError or ApiError tagged 150.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetStoreTemplateResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetStoreTemplateCallback implements Callback<BaseResponse<GetStoreTemplateResponse>> {
    final RestRequests dispatcher;

    GetStoreTemplateCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetStoreTemplateResponse>> call, Throwable t) {
        // A failed call has no HTTP code, so 0 is sent.
        dispatcher.eventBus.post(new HttpError(0, 150));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetStoreTemplateResponse>> call, Response<BaseResponse<GetStoreTemplateResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetStoreTemplateResponse> baseResponse = response.body();
            // Both checks must pass before the payload is parsed; HTTP 200 alone is not enough.
            if (100 == baseResponse.getStatus()) {
                dispatcher.eventBus.post(baseResponse.getBody(GetStoreTemplateResponse.class));
            } else {
                // The server's status and message are kept so subscribers can tell causes apart.
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 150, baseResponse.getErrorMessage()));
            }
        } else {
            // For example, HTTP 403 becomes HttpError(403, 150).
            dispatcher.eventBus.post(new HttpError(response.code(), 150));
        }
    }
}
