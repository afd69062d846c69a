package com.elrotra.mone.views.fragments;

import android.os.AsyncTask;

import com.elrotra.model.entities.CountryInfo;

import java.util.List;

/**
 * Fills the picker's country list in the background, then refreshes it on the main thread.
 */
class LoadCountriesTask extends AsyncTask<Void, Void, Void> {
    final CountryPickerFragment dialog;

    LoadCountriesTask(CountryPickerFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The list is cleared only after the fetch returns, so a failure leaves the previous
        // contents in place.
        try {
            List<CountryInfo> countries = this.dialog.countryRepository.getAllCountryInfo();
            this.dialog.countries.clear();
            this.dialog.countries.addAll(countries);
        } catch (Throwable th) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Refreshes only while the dialog is still showing.
        if (this.dialog.getDialog() != null) {
            if (this.dialog.getDialog().isShowing()) {
                this.dialog.adapter.notifyDataSetChanged();
                this.dialog.showList();
            }
        }
        super.onPostExecute(result);
    }
}
