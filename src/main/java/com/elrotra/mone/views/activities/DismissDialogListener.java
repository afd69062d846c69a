package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

/**
 * This class is responsible for responding to in dialog actions
 */
class DismissDialogListener extends DialogClickListener {

    final OrderHistoryDetailActivity activity;

    /**
     * Assigns {@code activity} reference
     *
     * @param activity reference of current {@link android.app.Activity}
     */
    DismissDialogListener(OrderHistoryDetailActivity activity) {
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
