/*
 * Posts the outcome of MerchantApiClient.sendMessageToCustomer on the client's event bus. A 200
 * reply with body status 100 posts the decoded Boolean body, and other statuses post ApiError with
 * 158 and the server's message. Non-200 replies or failed calls post HttpError with the code or 0.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendMessageToCustomerCallback implements Callback<BaseResponse<Boolean>>
{
    final MerchantApiClient owner;

    SendMessageToCustomerCallback(MerchantApiClient owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t)
    {
        final HttpError serverResponse = new HttpError(0, 158);
        owner.eventBus.post(serverResponse);
    }


    @Override
    public void onResponse(Call<BaseResponse<Boolean>> call,
                           Response<BaseResponse<Boolean>> response)
    {
        if (response.code() == 200)
        {
            BaseResponse<Boolean> pageListBaseResponse = response.body();

            if (100 == pageListBaseResponse.getStatus())
            {
                Boolean serverResponse = pageListBaseResponse.getBody(Boolean.class);
                // The event type is Boolean, shared with SendRegistrationOtpCallback, so
                // subscribers to Boolean cannot tell the two results apart by type.
                owner.eventBus.post(serverResponse);
            }
            else
            {
                ApiError serverApiError = new ApiError(pageListBaseResponse.getStatus(), 158, pageListBaseResponse
                        .getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        }
        else
        {
            final HttpError serverResponse = new HttpError(response.code(), 158);
            owner.eventBus.post(serverResponse);
        }
    }
}
