/*
 * Delivers the outcome of an eligibility check sent by MerchantApiClient.checkEligibility as one
 * event on the client's event bus. Subscribers receive CheckEligibilityResponse on a 200 reply
 * with body status 100, and ApiError for a 200 reply with any other status. They receive HttpError
 * for a non-200 reply, or for a transport failure, where the code is 0.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckEligibilityCallback implements Callback<BaseResponse<CheckEligibilityResponse>>
{
    final MerchantApiClient owner;

    CheckEligibilityCallback(MerchantApiClient owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<CheckEligibilityResponse>> call, Throwable t)
    {
        // The 158 passed here matches every other MerchantApiClient callback shown, so an
        // HttpError or ApiError cannot be traced to this request by that number alone.
        final HttpError serverResponse = new HttpError(0, 158);
        owner.eventBus.post(serverResponse);
    }


    @Override
    public void onResponse(Call<BaseResponse<CheckEligibilityResponse>> call,
                           Response<BaseResponse<CheckEligibilityResponse>> response)
    {
        if (response.code() == 200)
        {
            BaseResponse<CheckEligibilityResponse> contactBaseResponse = response.body();

            if (100 == contactBaseResponse.getStatus())
            {
                CheckEligibilityResponse serverResponse = contactBaseResponse.getBody(CheckEligibilityResponse.class);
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
