/*
 * Reads every country from the picker's DAO off the main thread and keeps the result in a field.
 * Back on the main thread it replaces the picker's list in place, and refreshes the adapter only
 * when the dialog is still showing.
 */
package com.elrotra.mone.views.fragments;

import android.os.AsyncTask;

import com.elrotra.model.entities.CountryInfo;

import java.util.List;

/**
 * Loads the picker's country list in the background, then fills and refreshes it on the main thread.
 */
class LoadCountriesTask extends AsyncTask<Void, Void, Void> {
    final CountryPickerFragment dialog;
    private List<CountryInfo> fetched;

    LoadCountriesTask(CountryPickerFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Any failure, including a DAO already nulled by onDestroy, leaves fetched null, so the
        // picker's list keeps its previous contents.
        try {
            List<CountryInfo> countries = this.dialog.countryRepository.getAllCountryInfo();
            this.fetched = countries;
        } catch (Throwable th) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (this.fetched != null) {
            this.dialog.countries.clear();
            this.dialog.countries.addAll(this.fetched);
        }
        // After dismissal the dialog is gone or hidden, so the view updates are skipped while the
        // list data is still replaced.
        if (this.dialog.getDialog() != null) {
            if (this.dialog.getDialog().isShowing()) {
                this.dialog.adapter.notifyDataSetChanged();
                this.dialog.showList();
            }
        }
        super.onPostExecute(result);
    }
}
