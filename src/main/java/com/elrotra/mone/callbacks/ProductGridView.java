/*
 * Paginated product grid callbacks that take a listing response, an empty state and wishlist
 * updates, with a progress bar that has its own show and hide.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.GetProductListingResponse;

public interface ProductGridView extends PaginatedView {
    void showProductListing(GetProductListingResponse response);

    void showEmpty();

    void showProgressBar();

    void hideProgressBar();

    void onWishlistUpdated(AddRemoveWishlistResponse response);
}
