/*
 * Gson type token for ArrayList<CountryInfo>; subclassing TypeToken keeps the generic argument
 * that erasure drops from a plain class literal.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.CountryInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CountryInfoListTypeToken extends TypeToken<ArrayList<CountryInfo>>
{
    final CountryCodeCallback owner;

    CountryInfoListTypeToken(CountryCodeCallback owner)
    {
        this.owner = owner;
    }
}
