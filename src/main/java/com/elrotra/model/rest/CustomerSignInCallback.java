/*
 * Handles the sign-in reply for a RestClient2, posting one event per reply on its event bus. It
 * decodes the same CustomerLoginResponse type as CustomerLoginCallback and applies the same
 * success test, status 100 plus non-null encrypted JSON. Its HttpError and ApiError events are
 * tagged with 101 instead of 112.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomerSignInCallback implements Callback<BaseResponse<CustomerLoginResponse>> {

    final RestClient2 owner;

    CustomerSignInCallback(RestClient2 owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call<BaseResponse<CustomerLoginResponse>> call, Throwable t) {
        // 0 marks a call that never got an HTTP reply.
        final HttpError serverResponse = new HttpError(0, 101);
        owner.eventBus.post(serverResponse);
    }

    @Override
    public void onResponse(Call<BaseResponse<CustomerLoginResponse>> call, Response<BaseResponse<CustomerLoginResponse>> response) {

        if (response.code() == 200) {
            CustomerLoginResponse serverResponse;

            BaseResponse<CustomerLoginResponse> userBaseResponse = response.body();

            // Since both sign-in and login post CustomerLoginResponse, a subscriber to that type
            // receives the results of either call alike.
            if (userBaseResponse.getStatus() == 100 && userBaseResponse.getEncryptedResponseJson() != null) {
                serverResponse = userBaseResponse.getBody(CustomerLoginResponse.class);
                owner.eventBus.post(serverResponse);
            } else {
                // The first entry of the error list, or "" when there is none.
                ApiError serverApiError = new ApiError(userBaseResponse.getStatus(), 101, userBaseResponse.getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        } else {
            final HttpError serverResponse = new HttpError(response.code(), 101);
            owner.eventBus.post(serverResponse);
        }
    }
}
