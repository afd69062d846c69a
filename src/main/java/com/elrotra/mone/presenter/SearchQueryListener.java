/*
 * Connects a SearchView to OrderListPresenter. Each text change is stored and passed to
 * onSearchTextChanged for debouncing, and a submit resets the field's text and drops focus without
 * firing a search itself.
 */
package com.elrotra.mone.presenter;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final OrderListPresenter presenter;

    SearchQueryListener(final OrderListPresenter aPresenter) {
        this.presenter = aPresenter;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        try {
            presenter.searchText = newText;
            presenter.searchPending = true;
            presenter.onSearchTextChanged(presenter.searchText);
        } catch (NullPointerException ignored) {
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        //resetting the search Text
        presenter.searchView.setQuery("", false);
        presenter.searchView.setQuery(query, false);
        presenter.searchView.clearFocus();
        return true;
    }
}
