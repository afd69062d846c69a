/*
 * A click handler for a home category item. It passes the category model, captured when the
 * listener is created, to the adapter's listener through onItemAdded.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.SingleItemModel;

/**
 * Listener for clicks on a home category item
 */

class HomeCategoryClickListener implements View.OnClickListener{

    final SingleItemModel model;
    final HomeCategoriesAdapter adapter;

    HomeCategoryClickListener(HomeCategoriesAdapter adapter, SingleItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemAdded(model);
    }
}
