/*
 * Handles the reply to MerchantApiClient.getStatistics, whose api call returns
 * BaseResponse<GetStatasticsResponse>, and posts one event per reply on the client's bus. Success
 * means HTTP 200 and body status 100 and posts the decoded GetStatasticsResponse. A 200 reply with
 * another status posts ApiError with that status, 158 and the error message; otherwise HttpError
 * carries the HTTP code, or 0 after a transport failure.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StatisticsCallback implements Callback<BaseResponse<GetStatasticsResponse>>
{
    final MerchantApiClient owner;

    StatisticsCallback(MerchantApiClient owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetStatasticsResponse>> call, Throwable t)
    {
        final HttpError serverResponse = new HttpError(0, 158);
        owner.eventBus.post(serverResponse);
    }


    @Override
    public void onResponse(Call<BaseResponse<GetStatasticsResponse>> call,
                           Response<BaseResponse<GetStatasticsResponse>> response)
    {
        if (response.code() == 200)
        {
            // The body is only read after the 200 check, since Retrofit leaves body() null for
            // non-2xx replies.
            BaseResponse<GetStatasticsResponse> pageListBaseResponse = response.body();

            if (100 == pageListBaseResponse.getStatus())
            {
                GetStatasticsResponse serverResponse = pageListBaseResponse.getBody(GetStatasticsResponse.class);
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
