package com.elrotra.mone.views.activities;

import com.elrotra.model.entities.TimmingList;
import com.elrotra.mone.views.widgets.WheelView;

import java.util.ArrayList;

/**
 * A date picked on the date wheel fills the time wheel with that date's slots and selects the
 * first one.
 */
class DeliverySlotsWheelListener extends WheelView.WheelSelectionListener {
    final DeliverySlotsActivity activity;

    DeliverySlotsWheelListener(DeliverySlotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index, String item) {
        // Wheel indices start at 1.
        activity.selectedDate = activity.dateOptions.get(index - 1);
        activity.currentTimeSlots = activity.timeSlotsByDate.get(activity.selectedDate);
        ArrayList<String> items = new ArrayList<>();
        for (TimmingList slot : activity.currentTimeSlots) {
            items.add(slot.getFromTime() + "-" + slot.getToTime());
        }
        activity.timeWheel.setItems(items);
        activity.timeWheel.setSeletion(0);
        activity.selectedSlotIndex = 0;
        activity.selectedFromTime = activity.currentTimeSlots.get(0).getFromTime();
        activity.selectedToTime = activity.currentTimeSlots.get(0).getToTime();
    }
}
