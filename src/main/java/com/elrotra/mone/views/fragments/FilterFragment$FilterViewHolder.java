/*
 * Plain holder for the filter screen's error view, expandable filter list and toolbar, filled and
 * cleared by its ViewBinding class.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;

import com.elrotra.mone.views.widgets.ErrorView;

class FilterFragment$FilterViewHolder {
    ErrorView mErrorView;
    ExpandableListView mElvFilters;
    Toolbar mToolBar;
}
