/*
 * Handles the reply to an add-or-update delivery address request on a RestClient2 and posts
 * exactly one event on its event bus per reply. Failures post HttpError with code 0, and non-200
 * replies post HttpError with the HTTP code. A 200 reply is logged as JSON and then posted either
 * as the decoded AddUpdateDeliveryAddressResponse when the body status is 100, or as an ApiError
 * otherwise. Every event carries 132 as its second argument.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddUpdateDeliveryAddressResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddUpdateDeliveryAddressCallback implements Callback<BaseResponse<AddUpdateDeliveryAddressResponse>> {

    final RestClient2 owner;

    AddUpdateDeliveryAddressCallback(RestClient2 owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call<BaseResponse<AddUpdateDeliveryAddressResponse>> call, Throwable t) {
        final HttpError serverResponse = new HttpError(0, 132);
        owner.eventBus.post(serverResponse);
    }


    @Override
    public void onResponse(Call<BaseResponse<AddUpdateDeliveryAddressResponse>> call, Response<BaseResponse<AddUpdateDeliveryAddressResponse>> response) {

        if (response.code() == 200) {
            AddUpdateDeliveryAddressResponse serverResponse;

            BaseResponse<AddUpdateDeliveryAddressResponse> userBaseResponse = response.body();

            // The whole envelope is serialized with ModelApp's Gson and logged under the owner's
            // tag before the status is checked, so rejected replies are logged too.
            Logger.debug(owner.logTag, "userBaseResponse: " + ModelApp.buildGson().toJson(userBaseResponse));

            if (userBaseResponse.getStatus() == 100) {
                serverResponse = userBaseResponse.getBody(AddUpdateDeliveryAddressResponse.class);
                owner.eventBus.post(serverResponse);
            } else {
                // Uses the first entry of the error list, or "" when there is none, as the message.
                ApiError serverApiError = new ApiError(userBaseResponse.getStatus(), 132, userBaseResponse.getErrorMessage());
                owner.eventBus.post(serverApiError);
            }
        } else {
            final HttpError serverResponse = new HttpError(response.code(), 132);
            owner.eventBus.post(serverResponse);
        }
    }
}
