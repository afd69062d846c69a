/*
 * Converts the store-branch reply for RestRequests into one bus event. It posts the parsed
 * GetStoreBranchesResponse when HTTP is 200 and the status is 100; otherwise it posts an ApiError
 * with the server's status and message, or an HttpError with the HTTP code.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the store-branch list for RestRequests. API errors, HTTP errors and transport failures
 * are tagged 106, and a transport failure reports code 0.
 */
class GetStoreBranchesCallback implements Callback<BaseResponse<GetStoreBranchesResponse>> {
    /**
     * The requesting RestRequests instance. Only its eventBus is used, so events go to whatever
     * bus that instance was built with.
     */
    final RestRequests client;

    GetStoreBranchesCallback(RestRequests client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse<GetStoreBranchesResponse>> call, Throwable t) {
        client.eventBus.post(new HttpError(0, 106));
    }

    @Override
    public void onResponse(Call<BaseResponse<GetStoreBranchesResponse>> call
            , Response<BaseResponse<GetStoreBranchesResponse>> response) {
        if (response.code() == 200) {
            BaseResponse<GetStoreBranchesResponse> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                // getBody is told the target class so the generic body can be read as this
                // concrete type.
                GetStoreBranchesResponse getStoreBranchesResponse = baseResponse.getBody(GetStoreBranchesResponse.class);

                client.eventBus.post(getStoreBranchesResponse);
            } else {
                client.eventBus.post(new ApiError(baseResponse.getStatus(), 106, baseResponse.getErrorMessage()));
            }
        } else {
            client.eventBus.post(new HttpError(response.code(), 106));
        }
    }
}
