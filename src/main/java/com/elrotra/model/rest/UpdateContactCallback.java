/*
 * Delivers the reply to MerchantApiClient.updateContact as one event on its event bus. A call that
 * fails without a reply posts HttpError(0, 158), and a non-200 reply posts HttpError with its code
 * and 158. A 200 reply posts the decoded UpdateContactResponse when the body status is 100, or
 * ApiError with the status, 158 and the server's error message otherwise.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.UpdateContactResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateContactCallback implements Callback<BaseResponse<UpdateContactResponse>>
{
    final MerchantApiClient owner;

    UpdateContactCallback(MerchantApiClient owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<UpdateContactResponse>> call, Throwable t)
    {
        final HttpError serverResponse = new HttpError(0, 158);

        owner.eventBus.post(serverResponse);
    }

    @Override
    public void onResponse(Call<BaseResponse<UpdateContactResponse>> call,
                           Response<BaseResponse<UpdateContactResponse>> response)
    {
        if (response.code() == 200)
        {

            BaseResponse<UpdateContactResponse> createContactResponseBaseResponse = response.body();
            // Status is checked before getBody, so a rejected update never attempts to decode an
            // UpdateContactResponse.
            if (100 == createContactResponseBaseResponse.getStatus())
            {
                UpdateContactResponse serverResponse = createContactResponseBaseResponse.getBody
                        (UpdateContactResponse.class);
                owner.eventBus.post(serverResponse);
            }
            else
            {
                ApiError serverApiError = new ApiError(createContactResponseBaseResponse.getStatus(),
                        158, createContactResponseBaseResponse.getErrorMessage());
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
