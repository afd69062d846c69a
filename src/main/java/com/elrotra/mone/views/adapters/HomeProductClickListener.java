/*
 * A click handler for a home product item. It passes the model captured at construction to the
 * adapter's listener through onItemRemoved, so each row's click reports its own product.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.SingleItemModel;

/**
 * Listens to a click on a home product item
 */

 class HomeProductClickListener implements View.OnClickListener{

    final SingleItemModel model;
    final HomeProductsAdapter adapter;

    HomeProductClickListener(HomeProductsAdapter homeProductsAdapter,
                             SingleItemModel singleItemModel) {
        adapter = homeProductsAdapter;
        model = singleItemModel;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemRemoved(model);
    }
}
