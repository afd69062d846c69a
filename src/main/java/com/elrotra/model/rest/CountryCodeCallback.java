/*
 * Receives the country list requested through RestClient2.getCountryCode and posts the outcome on
 * the client's bus, tagged 130 on failure. Unlike the single-object callbacks, the success path
 * reads the body as a list and wraps it in a GetCountriesResponse. Subscribers therefore listen
 * for that wrapper rather than for CountryInfo.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.GetCountriesResponse;
import com.elrotra.model.entities.HttpError;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CountryCodeCallback implements Callback<BaseResponse<CountryInfo>> {
    final RestClient2 client;

    CountryCodeCallback(RestClient2 client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse<CountryInfo>> call, Throwable t) {
        client.eventBus.post(new HttpError(0, 130));
    }

    @Override
    public void onResponse(Call<BaseResponse<CountryInfo>> call, Response<BaseResponse<CountryInfo>> response) {
        if (response.code() == 200) {
            {
                BaseResponse<CountryInfo> countryInfoBaseResponse = response.body();
                // Status 100 is the only success. Any other status reports the first entry of the
                // error list, or "" when there is none.
                if (countryInfoBaseResponse.getStatus() == 100) {
                    // getBodyList is given a CountryInfoListTypeToken rather than a Class, because
                    // a Class object cannot describe List<CountryInfo> once generics are erased.
                    List<CountryInfo> list = countryInfoBaseResponse.getBodyList(
                            new CountryInfoListTypeToken(this));
                    GetCountriesResponse getCountriesResponse = new GetCountriesResponse();
                    getCountriesResponse.setCountriesList(list);
                    client.eventBus.post(getCountriesResponse);
                } else {
                    client.eventBus.post(new ApiError(countryInfoBaseResponse.getStatus()
                            , 130
                            , countryInfoBaseResponse.getErrorMessage()));
                }
            }
        } else {
            // Any code other than 200, including other 2xx codes, lands here and is reported with
            // the code itself.
            client.eventBus.post(new HttpError(response.code(), 130));
        }
    }
}
