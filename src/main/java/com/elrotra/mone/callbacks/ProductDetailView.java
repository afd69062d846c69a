/*
 * Product detail callbacks built on CartView that receive product info, wishlist add-or-remove
 * results and a share link, with the loading calls and showError redeclared.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.GetProductInfoResponse;

public interface ProductDetailView extends CartView {
    void showProductInfo(GetProductInfoResponse response);

    @Override
    void showLoading();

    @Override
    void hideLoading();

    @Override
    void showError(String s);

    void onWishlistUpdated(AddRemoveWishlistResponse response);

    void showShareLink(String shareLink);
}
