/*
 * Subclasses Gson's TypeToken so that getType() yields the full ArrayList<ProductFilters> type for
 * deserializing a JSON array of filters.
 */
package com.elrotra.mone.views.activities;

import com.elrotra.model.entities.ProductFilters;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ProductFiltersTypeToken extends TypeToken<ArrayList<ProductFilters>> {

    final ProductFilterActivity activity;

    ProductFiltersTypeToken(ProductFilterActivity activity) {
        this.activity = activity;
    }
}
