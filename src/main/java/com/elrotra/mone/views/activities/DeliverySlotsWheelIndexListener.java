package com.elrotra.mone.views.activities;

import com.elrotra.model.entities.TimmingList;
import com.elrotra.mone.views.widgets.WheelView;

/**
 * Keeps the slot picked on the time wheel for the chosen date.
 */
class DeliverySlotsWheelIndexListener extends WheelView.WheelSelectionListener {
    final DeliverySlotsActivity activity;

    DeliverySlotsWheelIndexListener(DeliverySlotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index, String item) {
        // Wheel indices start at 1.
        activity.selectedSlotIndex = index - 1;
        TimmingList slot = activity.timeSlotsByDate.get(activity.selectedDate).get(index - 1);
        activity.selectedFromTime = slot.getFromTime();
        activity.selectedToTime = slot.getToTime();
    }
}
