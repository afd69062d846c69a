/*
 * Feeds the reply to MerchantApiClient.getContactList back to subscribers as a single event. The
 * HTTP code is checked first: anything but 200 yields HttpError(code, 158), and a failed call
 * yields HttpError(0, 158). On 200 the envelope's status decides between the decoded
 * ContactResponse for status 100 and an ApiError holding the status, 158 and the server's error
 * message.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactListCallback implements Callback<BaseResponse<ContactResponse>>
{
    final MerchantApiClient owner;

    ContactListCallback(MerchantApiClient owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<ContactResponse>> call, Throwable t)
    {
        final HttpError serverResponse = new HttpError(0, 158);
        owner.eventBus.post(serverResponse);
    }

    @Override
    public void onResponse(Call<BaseResponse<ContactResponse>> call,
                           Response<BaseResponse<ContactResponse>> response)
    {
        if (response.code() == 200)
        {
            // response.body() is read only after the 200 check, since Retrofit fills the body only
            // for successful responses.
            BaseResponse<ContactResponse> contactBaseResponse = response.body();

            if (100 == contactBaseResponse.getStatus())
            {
                ContactResponse serverResponse = contactBaseResponse.getBody(ContactResponse.class);

                owner.eventBus.post(serverResponse);
            }
            else
            {
                ApiError serverApiError = new ApiError(contactBaseResponse.getStatus(), 158, contactBaseResponse.getErrorMessage());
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
