/*
 * Stores the wheel's selected position in ConfirmOrderActivity.slotIndex, converting the one-based
 * index to zero-based, so index 1 becomes 0.
 */
package com.elrotra.mone.views.activities;

import com.elrotra.mone.views.widgets.WheelView;

class WheelIndexListener extends WheelView.WheelSelectionListener {
    final ConfirmOrderActivity activity;

    WheelIndexListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index, String categoryStr) {
        activity.slotIndex = index - 1;
    }
}
