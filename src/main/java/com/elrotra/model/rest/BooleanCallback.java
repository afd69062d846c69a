/*
 * Handles BaseResponse<Boolean> replies for a RestClient2 without posting to its event bus. A
 * failure only calls Logger.error. A 200 reply whose status is 100 has its body decoded as
 * Boolean, and other statuses or HTTP codes are ignored.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BooleanCallback implements Callback<BaseResponse<Boolean>> {

    final RestClient2 owner;

    BooleanCallback(RestClient2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {

        Logger.error("", "");
    }

    @Override
    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {

        if (response.code() == 200) {

            BaseResponse<Boolean> cityListBaseResponse = response.body();

            if (cityListBaseResponse.getStatus().intValue() == 100) {
                Boolean serverResponse = cityListBaseResponse.getBody(Boolean.class);
            }
        }
    }

}
