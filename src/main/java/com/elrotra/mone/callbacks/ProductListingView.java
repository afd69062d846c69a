package com.elrotra.mone.callbacks;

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
}
