/*
 * Holds one context and, on each click, builds and starts an explicit intent for OrderListActivity
 * through it.
 */
package com.elrotra.mone.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrotra.mone.views.activities.OrderListActivity;

/**
 * Opens the cart (OrderListActivity) when the cart badge is tapped.
 */
class CartClickListener implements View.OnClickListener {
    /**
     * Used both to build the intent and to start the activity.
     */
    final Context context;

    CartClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }
}
