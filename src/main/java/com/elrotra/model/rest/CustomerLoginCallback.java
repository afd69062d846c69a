/*
 * Posts the result of a customer login call on a RestClient2's event bus. A 200 reply counts as a
 * login only when the body status is 100 and the envelope also carries encrypted response JSON;
 * then the decoded CustomerLoginResponse is posted. Other 200 replies post ApiError, and non-200
 * replies or failures post HttpError with the code or 0, each tagged 112.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomerLoginCallback implements Callback<BaseResponse<CustomerLoginResponse>> {

    final RestClient2 owner;

    CustomerLoginCallback(RestClient2 owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call<BaseResponse<CustomerLoginResponse>> call, Throwable t) {
        final HttpError serverResponse = new HttpError(0, 112);
        owner.eventBus.post(serverResponse);
    }

    @Override
    public void onResponse(Call<BaseResponse<CustomerLoginResponse>> call, Response<BaseResponse<CustomerLoginResponse>> response) {

        if (response.code() == 200) {
            CustomerLoginResponse serverResponse;

            BaseResponse<CustomerLoginResponse> userBaseResponse = response.body();

            // Example: status 100 with a null encrypted payload fails this test and is posted as
            // ApiError with status 100.
            if (userBaseResponse.getStatus() == 100 && userBaseResponse.getEncryptedResponseJson() != null) {
                serverResponse = userBaseResponse.getBody(CustomerLoginResponse.class);
                owner.eventBus.post(serverResponse);
            } else {
                // Uses the first entry of the error list, or "" when there is none.
                ApiError serverApiError = new ApiError(userBaseResponse.getStatus(), 112, userBaseResponse.getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        } else {
            final HttpError serverResponse = new HttpError(response.code(), 112);
            owner.eventBus.post(serverResponse);
        }
    }
}
