/*
 * Sends the search box's text to the picker's adapter filter after every edit.
 */
package com.elrotra.mone.views.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the picker's countries by the typed text.
 */
class CountrySearchWatcher implements TextWatcher {
    final CountryPickerFragment fragment;

    CountrySearchWatcher(CountryPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged acts, and it passes the whole current text rather than the changed
        // span.
        fragment.adapter.filter(s.toString());
    }
}
