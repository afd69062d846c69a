/*
 * Loads the country records from the fragment's country DAO on a background thread and builds a
 * display label list with a matching record list. Both lists start with a "Select Country" entry,
 * so a spinner position maps straight to a list index. On the main thread it copies both lists
 * into the fragment, binds a new CitySelectionAdapter to the country spinner, and shows a snackbar
 * when no real country came back.
 */
package com.elrotra.mone.views.fragments;

import android.os.AsyncTask;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.CitySelectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads countries off the main thread, then fills the fragment's two parallel lists and binds the
 * spinner on the main thread.
 */
class CountryLoadTask extends AsyncTask<Void, Void, Void> {


    final SignupFragment fragment;
    /**
     * Parallel to infos: the label at index i belongs to the record at index i, and the two must
     * be added to in step.
     */
    private final List<String> names = new ArrayList<>();
    private final List<CountryInfo> infos = new ArrayList<>();

    CountryLoadTask( SignupFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground( Void... params ) {
        try {
            Logger.verbose( fragment.tag, "doInBackground getting country" );
            List<CountryInfo> countryInfos = fragment.countryInfoDao.getAllCountryInfo();
            // Placeholder at position 0, so real countries start at index 1; its record uses "0"
            // ids.
            names.add( "Select Country" );
            infos.add( new CountryInfo( "0", 0, "", "0" ) );
            if ( countryInfos.size() > 0 ) {
                for ( CountryInfo countryInfo : countryInfos ) {
                    // A country named "X" with ISD code "44" is labelled "X (44)".
                    names.add( countryInfo.getCountryName() + " (" + countryInfo.getISDCode() + ")" );
                    infos.add( countryInfo );
                }
            }

        }
        catch ( Throwable e ) {
            // Any failure is only printed. If it comes partway through the loop, the partly filled
            // lists are still copied in onPostExecute.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute( Void aVoid ) {
        super.onPostExecute( aVoid );
        // Empty only when the load threw before the placeholder; the lists are then left as they were.
        if ( !names.isEmpty() ) {
            fragment.countryNames.clear();
            fragment.countryNames.addAll( names );
            fragment.countryList.clear();
            fragment.countryList.addAll( infos );
        }
        Logger.verbose( fragment.tag, "onPostExecute()+ " + fragment.countryList.size() );
        // If the fragment is detached there is no context for the adapter, so binding stops here
        // after the lists are updated.
        if ( fragment.getActivity() == null ) {
            return;
        }
        fragment.countryAdapter = new CitySelectionAdapter( fragment.getActivity(), 0, fragment.countryNames );
        fragment.viewHolder.mspCountrySelection.setAdapter( fragment.countryAdapter );
        // Size 1 means only the placeholder is present, so either 0 or 1 means no country is
        // selectable.
        if ( fragment.countryList.size() == 0 || fragment.countryList.size() == 1 ) {
            AppUtils.showSnackbarWithDuration( fragment.coordinatorLayout, fragment.getHostActivity().getResources
                    ().getString( R.string.em_country_not_found ), 0 );
        }
    }
}
