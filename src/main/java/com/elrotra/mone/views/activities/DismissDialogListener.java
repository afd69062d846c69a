package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

/**
 * This class is responsible for responding to in dialog actions
 */
class DismissDialogListener extends DialogClickListener {

    final Activity activity;

    /**
     * Assigns {@code activity} reference
     *
     * @param activity reference of current {@link android.app.Activity}
     */
    DismissDialogListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        super.onClick(dialog, which);

        /**
         * Dismiss dialog
         */
        dialog.dismiss();

    }
}
