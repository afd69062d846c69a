/*
 * Reports the reply to a share-link request on a RestClient2 as one event. HTTP 200 with body
 * status 100 posts GetShareLinkResponse, and other statuses on a 200 reply post ApiError with the
 * status, 141 and the error message. Anything else posts HttpError with 141 and either the HTTP
 * code or 0 after a transport failure.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetShareLinkCallback implements Callback<BaseResponse<GetShareLinkResponse>> {

    final RestClient2 owner;

    GetShareLinkCallback(RestClient2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetShareLinkResponse>> call, Throwable t) {

        final HttpError serverResponse = new HttpError(0, 141);

        owner.eventBus.post(serverResponse);
    }

    @Override
    public void onResponse(Call<BaseResponse<GetShareLinkResponse>> call, Response<BaseResponse<GetShareLinkResponse>> response) {

        if (response.code() == 200) {
            GetShareLinkResponse serverResponse;

            BaseResponse<GetShareLinkResponse> pageListBaseResponse = response.body();

            // A status other than 100 takes the ApiError branch; a null status would throw on
            // unboxing here before any event is posted.
            if (pageListBaseResponse.getStatus() == 100) {

                serverResponse = pageListBaseResponse.getBody(GetShareLinkResponse.class);
                owner.eventBus.post(serverResponse);
            } else {

                ApiError serverApiError = new ApiError(pageListBaseResponse.getStatus(), 141, pageListBaseResponse
                        .getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        } else {

            final HttpError serverResponse = new HttpError(response.code(), 141);
            owner.eventBus.post(serverResponse);
        }
    }
}
