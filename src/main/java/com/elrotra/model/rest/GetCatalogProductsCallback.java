/*
 * Reports the result of a catalog product request on the dispatcher's event bus. Transport
 * failures, non-200 codes and body statuses other than 100 post errors tagged 139. A successful
 * reply is posted only when it holds at least one product; an empty or missing list produces an
 * ApiError tagged 160 instead.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetCatalogProductsCallback implements Callback<BaseResponse<GetCatalogProductsResponse>> {
    final RestRequests dispatcher;

    GetCatalogProductsCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetCatalogProductsResponse>> call, Throwable t) {
        // With no HTTP response available, 0 is sent as the status.
        dispatcher.eventBus.post(new HttpError(0, 139));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetCatalogProductsResponse>> call, Response<BaseResponse<GetCatalogProductsResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetCatalogProductsResponse> baseResponse = response.body();
            if (100 == baseResponse.getStatus()) {
                // An empty product list is reported as an error with its own code
                if (baseResponse.getBody(GetCatalogProductsResponse.class).getProducts() == null ||
                        baseResponse.getBody(GetCatalogProductsResponse.class).getProducts().size() <= 0) {
                    // The status passed here is still 100, so a subscriber must use the 160 tag to
                    // tell this case from a server error; for example, a null product list gives
                    // ApiError(100, 160, "No products found").
                    dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 160, "No products found"));
                } else
                dispatcher.eventBus.post(baseResponse.getBody(GetCatalogProductsResponse.class));
            } else {
                // Any status other than 100 is reported with the server's own message and the 139
                // tag.
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 139, baseResponse.getErrorMessage()));
            }
        } else {
            // Non-200 codes such as 503 become HttpError(503, 139).
            dispatcher.eventBus.post(new HttpError(response.code(), 139));
        }
    }
}
