/*
 * Toolbar navigation click handler that forwards clicks to WishlistActivity's onBackPressed.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class WishlistBackListener implements View.OnClickListener {
    final WishlistActivity activity;

    WishlistBackListener(WishlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
