/*
 * Click handler that calls the product attribute activity's removeFromWishlist with both arguments
 * fixed at 0, whichever view was clicked.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class ProductAttributeClickListener implements android.view.View.OnClickListener {
    final ProductAttributeActivity activity;

    ProductAttributeClickListener(ProductAttributeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        activity.removeFromWishlist(0, 0);
    }

}
