package com.elrotra.mone.presenter;

import com.elrotra.model.entities.ProductFilters;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Type token used by Gson to deserialise a list of {@link ProductFilters}s.
 */
class ProductFiltersToken extends TypeToken<ArrayList<ProductFilters>> {
    final ProductListingPresenter3 owner;

    /**
     * Subclassing TypeToken keeps the generic type ArrayList<ProductFilters> available to Gson at
     * runtime despite erasure.
     */
    ProductFiltersToken(ProductListingPresenter3 owner) {
        this.owner = owner;
    }
}
