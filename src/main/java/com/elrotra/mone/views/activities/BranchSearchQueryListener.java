/*
 * Handles search text changes for BranchSearchActivity, writing straight into its query,
 * presenter, suggestions and holder fields.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.SearchView;

class BranchSearchQueryListener implements SearchView.OnQueryTextListener {
    final BranchSearchActivity activity;

    BranchSearchQueryListener(BranchSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.query = newText;

        // Three or more characters schedule a search. An empty query resets the presenter and
        // clears the suggestions. One or two characters change nothing, so earlier results stay
        // shown.
        if (activity.query.length() > 2) {
            activity.presenter.scheduleSearch(newText);
        } else if (activity.query.length() == 0) {
            activity.presenter.resetExecutor();
            activity.suggestions.clear();
            activity.holder.adapter.notifyDataSetChanged();
        }

        return false;
    }
}
