/*
 * Delivers the promo code list requested by OrderApiClient.getPromoCodeList. On HTTP 200 with
 * status 100 the body is parsed into GetPromoCodeListResponse and posted on the client's bus, and
 * any other outcome becomes an ApiError or HttpError event.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetPromoCodeListResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tags a transport failure 105 and API and HTTP errors 155, the tag ApplyPromoCodeCallback uses
 * too. A listener cannot tell the two promo calls apart by tag alone.
 */
class GetPromoCodeListCallback implements Callback<BaseResponse<GetPromoCodeListResponse>> {
    final OrderApiClient client;

    GetPromoCodeListCallback(OrderApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetPromoCodeListResponse>> call, Throwable t) {
        client.eventBus.post(new HttpError(0, 105));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetPromoCodeListResponse>> call
            , Response<BaseResponse<GetPromoCodeListResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetPromoCodeListResponse> baseResponse = response.body();
            // An HTTP 200 whose status is not 100 is an API-level refusal, so it goes to the else
            // branch with the server's status and message.
            if (baseResponse.getStatus() == 100) {
                GetPromoCodeListResponse promoCodeResponse =
                        baseResponse.getBody(GetPromoCodeListResponse.class);
                client.eventBus.post(promoCodeResponse);
            } else {
                client.eventBus.post(new ApiError(baseResponse.getStatus(), 155, baseResponse.getErrorMessage()));
            }
        } else {
            // The HTTP code is kept, so a listener can tell, for example, a 401 from a 500.
            client.eventBus.post(new HttpError(response.code(), 155));
        }
    }
}
