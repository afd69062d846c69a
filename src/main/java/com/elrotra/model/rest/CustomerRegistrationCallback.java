/*
 * Converts the reply to a customer registration call into one event on the owning RestClient2's
 * bus, tagged 102 on every error path. Success needs HTTP 200, body status 100 and a non-null
 * encrypted response JSON, and posts the decoded CustomerRegistrationResponse. A 200 reply missing
 * either condition posts ApiError, a non-200 reply posts HttpError with its code, and a failed
 * call posts HttpError with code 0.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CustomerRegistrationResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomerRegistrationCallback implements Callback<BaseResponse<CustomerRegistrationResponse>> {

    final RestClient2 owner;

    CustomerRegistrationCallback(RestClient2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<CustomerRegistrationResponse>> call, Throwable t) {
        final HttpError serverResponse = new HttpError(0, 102);
        owner.eventBus.post(serverResponse);
    }

    @Override
    public void onResponse(Call<BaseResponse<CustomerRegistrationResponse>> call, Response<BaseResponse<CustomerRegistrationResponse>> response) {

        if (response.code() == 200) {
            CustomerRegistrationResponse serverResponse;

            BaseResponse<CustomerRegistrationResponse> customerRegistrationBaseResponse = response.body();

            // Both conditions are checked before getBody, so decoding is only tried when an
            // encrypted payload is present; a status-100 reply without one still reaches
            // subscribers, as an ApiError.
            if (customerRegistrationBaseResponse.getStatus() == 100 && customerRegistrationBaseResponse.getEncryptedResponseJson() != null) {
                serverResponse = customerRegistrationBaseResponse.getBody(CustomerRegistrationResponse.class);
                owner.eventBus.post(serverResponse);
            } else {
                // The first error list entry is read, or "" when there is none.
                ApiError serverApiError = new ApiError(customerRegistrationBaseResponse.getStatus(), 102, customerRegistrationBaseResponse
                        .getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        } else {
            final HttpError serverResponse = new HttpError(response.code(), 102);
            owner.eventBus.post(serverResponse);
        }
    }
}
