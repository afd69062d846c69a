package com.elrotra.mone.dialogs;

import com.elrotra.model.entities.CountryInfo;

/**
 * Called with the chosen CountryInfo once a country is selected.
 */
public interface CountryCallback {

  void onCountrySelected(CountryInfo aCountry);
}
