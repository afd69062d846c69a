/*
 * When a date is picked on ConfirmOrderActivity's date wheel, refills the time wheel with that
 * date's slots and selects the first one.
 */
package com.elrotra.mone.views.activities;

import com.elrotra.model.entities.TimmingList;
import com.elrotra.mone.views.widgets.WheelView;

import java.util.ArrayList;

class TimeSlotWheelListener extends WheelView.WheelSelectionListener {
    final ConfirmOrderActivity activity;

    TimeSlotWheelListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index, String categoryStr) {
        // The wheel index is one-based here. For example, index 1 reads slotDates.get(0) and looks
        // up its timings.
        ArrayList<TimmingList> slots = activity.timingsByDate.get(activity.slotDates.get(index - 1));
        ArrayList<String> tempList = new ArrayList<>();
        for (int i = 0; i < slots.size(); i++) {
            // Each entry joins the two times with a hyphen. For example, "10:00" and "11:00"
            // become "10:00-11:00".
            tempList.add(slots.get(i).getFromTime() + "-" + slots.get(i).getToTime());
        }
        activity.timeWheel.setItems(tempList);
        activity.timeWheel.setSeletion(0);
    }
}
