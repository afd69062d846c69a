/*
 * Click handler that asks the product attribute screen to add an item to the wishlist, passing 0
 * for both arguments.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class ProductAttributeSecondClickListener implements View.OnClickListener {
    private final ProductAttributeActivity activity;

    ProductAttributeSecondClickListener(final ProductAttributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.addToWishlist(0, 0);
    }
}
