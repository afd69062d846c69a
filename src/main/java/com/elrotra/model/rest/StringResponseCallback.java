/*
 * Turns a reply whose payload is a string, for RestClient2, into one event on its bus. HTTP 200
 * with body status 100 gives the String from getBody, and any other body status gives an ApiError
 * with that status. Any other HTTP code, or 0 on a transport failure, gives an HttpError with that
 * code and 146.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StringResponseCallback implements Callback<BaseResponse<String>> {
    final RestClient2 service;

    StringResponseCallback(RestClient2 service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 146));
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        if (response.code() == 200) {
            BaseResponse<String> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                // The event is a bare String, so every String subscriber on this bus receives it.
                service.eventBus.post(baseResponse.getBody(String.class));
            } else {
                // Takes the first entry of the error list as the message, or "" when there is none.
                service.eventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 146));
        }
    }
}
