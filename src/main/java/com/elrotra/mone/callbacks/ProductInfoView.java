/*
 * CartView extension for a product page that receives product info, wishlist add-or-remove results
 * and a share link.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.GetProductInfoResponse;

public interface ProductInfoView extends CartView {
    void showProductInfo(GetProductInfoResponse response);

    void onWishlistUpdated(AddRemoveWishlistResponse response);

    void showShareLink(String shareLink);
}
