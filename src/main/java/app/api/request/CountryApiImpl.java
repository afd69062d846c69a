/*
 * Passes a GetCountriesRequest, as the JsonObject from its toEncryptedJson, to getCountryCode on a
 * RestClient2 made with no arguments. CustomerProfileApi.getCountries does the same through its
 * own client.
 */
package app.api.request;

import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.rest.RestClient2;

/**
 * The type Country api.
 */
public class CountryApiImpl implements CountryApi {
    private RestClient2 service;

    /**
     * Instantiates a new Country api.
     *
     */
    public CountryApiImpl( ) {
        service = new RestClient2();
    }

    public void getCountries(GetCountriesRequest getCountriesRequest) {
        com.google.gson.JsonObject jModel = getCountriesRequest.toEncryptedJson(getCountriesRequest);
        service.getCountryCode(jModel);
    }
}
