/*
 * Stores each query text on the activity and hands it to the location presenter: text that is
 * blank after trimming cancels the pending search, any other text schedules one. Submit returns
 * false so the SearchView's default submit handling runs, while text changes return true as
 * handled.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

/**
 * Each change of the typed locality restarts the presenter's delayed search.
 */
class SearchLocationQueryListener implements SearchView.OnQueryTextListener {
    final SearchLocationActivity activity;

    SearchLocationQueryListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.queryText = newText;
        // Trimming makes input of only spaces, such as "  ", cancel rather than search.
        if (TextUtils.isEmpty(newText.trim())) {
            activity.locationPresenter.cancelSearch();
        } else {
            activity.locationPresenter.scheduleSearch(newText);
        }
        return true;
    }
}
