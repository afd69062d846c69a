package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.elrotra.mone.dialogs.DialogClickListener;

/**
 * Dialog listener that opens the order list screen {@link OrderListActivity}.
 *
 * @see #onClick(DialogInterface, int)
 * @see OrderListActivity
 *
 */
class OrderListNavigationListener extends DialogClickListener
{

    /**
     * The screen that shows the dialog.
     */
    final Activity activity;

    /**
     * Constructor to inject reference.
     *
     * @param activity The screen that shows the dialog.
     */
    OrderListNavigationListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which)
    {
        // This listener neither dismisses the dialog nor clears any stored data.
        super.onClick(dialog, which);

        // No flags are set, so the order list opens on top of the current task and Back returns
        // here.
        Intent intent = new Intent(activity, OrderListActivity.class);
        activity.startActivity(intent);
    }
}
