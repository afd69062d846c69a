/*
 * Turns the reply to a place-order request sent through OrderApiClient into one event on that
 * client's event bus, tagging every error with 110. HTTP 200 with body status 100 posts the
 * decoded PlaceOrderResponse, and HTTP 200 with another status posts ApiError carrying that status
 * and the server's error message. Any other HTTP code, or a call that fails before a reply, posts
 * HttpError with the code or 0.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PlaceOrderResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PlaceOrderCallback implements Callback<BaseResponse<PlaceOrderResponse>>
{
    final OrderApiClient owner;

    PlaceOrderCallback(OrderApiClient owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<PlaceOrderResponse>> call, Throwable t)
    {
        final HttpError serverResponse = new HttpError(0, 110);
        owner.eventBus.post(serverResponse);
    }

    @Override
    public void onResponse(Call<BaseResponse<PlaceOrderResponse>> call,
                           Response<BaseResponse<PlaceOrderResponse>> response)
    {
        if (response.code() == 200)
        {

            BaseResponse<PlaceOrderResponse> createContactResponseBaseResponse = response.body();
            // Example: a 200 reply whose body has status 101 posts ApiError(101, 110, message),
            // not PlaceOrderResponse.
            if (100 == createContactResponseBaseResponse.getStatus())
            {
                PlaceOrderResponse serverResponse = createContactResponseBaseResponse.getBody
                        (PlaceOrderResponse.class);
                owner.eventBus.post(serverResponse);
            }
            else
            {
                ApiError serverApiError = new ApiError(createContactResponseBaseResponse.getStatus(),
                        110, createContactResponseBaseResponse.getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        }
        else
        {
            final HttpError serverResponse = new HttpError(response.code(), 110);
            owner.eventBus.post(serverResponse);
        }
    }
}
