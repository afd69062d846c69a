package com.elrotra.mone.callbacks;

import android.app.Activity;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.ProductCatForCategory;

import java.util.List;

/**
 * Paged product listing that also shows categories and the total page and item counts.
 */
public interface ProductListingView extends PaginatedView {

    void showProductListing(GetProductListingResponse response);

    void showCategories(List<ProductCatForCategory> data);

    void showEmpty();

    void showProgressBar();

    void hideProgressBar();

    void setTotalPages(int totalNoOfPages);

    void setTotalCount(int totalCount);

    void onWishlistUpdated(AddRemoveWishlistResponse response);

    @Override
    void showError(String s);

    @Override
    Activity getContext();

    /**
     * A category button was checked; screens without category buttons ignore it.
     */
    default void onOptionChecked(int checkedId) {
    }

    /**
     * A sort option was picked (one-based); screens without sorting ignore it.
     */
    default void onSortSelected(int sortOrder) {
    }
}
