/*
 * Response with a list of CountryInfo and no @SerializedName, so Gson matches the JSON key
 * countriesList by the field name.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class GetCountriesResponse {
	@Expose
	List<CountryInfo> countriesList;

    public GetCountriesResponse()
    {
        // Starts empty, so getCountriesList stays non-null unless a setter or a JSON null replaces
        // the list.
        countriesList = new ArrayList<>();
    }

	public List<CountryInfo> getCountriesList() {
		return countriesList;
	}

	public void setCountriesList(List<CountryInfo> countriesList)
	{
		this.countriesList = countriesList;
	}
}
