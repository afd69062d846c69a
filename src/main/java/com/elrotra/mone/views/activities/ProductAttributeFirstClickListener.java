/*
 * Click handler that asks the product attribute screen to remove an item from the wishlist,
 * passing 0 for both arguments.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class ProductAttributeFirstClickListener implements View.OnClickListener {
    private final ProductAttributeActivity activity;

    ProductAttributeFirstClickListener(final ProductAttributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.removeFromWishlist(0, 0);
    }
}
