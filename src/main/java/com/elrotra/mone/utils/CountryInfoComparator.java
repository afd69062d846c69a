/*
 * The sort order depends only on the two country names.
 */
package com.elrotra.mone.utils;

import com.elrotra.model.entities.CountryInfo;

import java.util.Comparator;

/**
 * Orders countries by name, ignoring case.
 */
public class CountryInfoComparator implements Comparator<CountryInfo> {

    @Override
    public int compare(CountryInfo a, CountryInfo b) {
        // A null name counts as empty, so it sorts before any non-empty name.
        String nameA = a.getCountryName() == null ? "" : a.getCountryName();
        String nameB = b.getCountryName() == null ? "" : b.getCountryName();
        return nameA.compareToIgnoreCase(nameB);
    }
}
