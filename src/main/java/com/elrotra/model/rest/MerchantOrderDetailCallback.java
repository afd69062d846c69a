/*
 * Returns the merchant order detail reply as one event on MerchantApiClient's event bus. The flow
 * checks HTTP 200, then the body status: 100 yields the decoded GetMerchantOrderDetailResponse,
 * and another status yields an ApiError built from the status, 158 and the error message. A
 * non-200 code or a failed call yields HttpError with the code or 0.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MerchantOrderDetailCallback implements Callback<BaseResponse<GetMerchantOrderDetailResponse>>
{
    final MerchantApiClient owner;

    MerchantOrderDetailCallback(MerchantApiClient owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetMerchantOrderDetailResponse>> call, Throwable t)
    {
        // onFailure receives no Response, so 0 is used as the code; a subscriber seeing HttpError
        // with code 0 knows the request never got an HTTP reply.
        final HttpError serverResponse = new HttpError(0, 158);
        owner.eventBus.post(serverResponse);
    }


    @Override
    public void onResponse(Call<BaseResponse<GetMerchantOrderDetailResponse>> call,
                           Response<BaseResponse<GetMerchantOrderDetailResponse>> response)
    {
        if (response.code() == 200)
        {
            BaseResponse<GetMerchantOrderDetailResponse> getAllOrdersBaseResponse = response.body();

            if (100 == getAllOrdersBaseResponse.getStatus())
            {
                GetMerchantOrderDetailResponse serverResponse = getAllOrdersBaseResponse.getBody(GetMerchantOrderDetailResponse.class);
                owner.eventBus.post(serverResponse);
            }
            else
            {
                ApiError serverApiError = new ApiError(getAllOrdersBaseResponse.getStatus(), 158, getAllOrdersBaseResponse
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
