/*
 * Refills the payment activity's time wheel with the "from-to" slots of the date picked on the
 * date wheel, then selects the first slot.
 */
package com.elrotra.mone.views.activities;

import com.elrotra.model.entities.TimmingList;
import com.elrotra.mone.views.widgets.WheelView;

import java.util.ArrayList;

class PaymentTimeSlotListener extends WheelView.WheelSelectionListener {
    final PaymentActivity activity;

    PaymentTimeSlotListener(PaymentActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onIndexSelected(int selectedIndex, String item) {

        // The date index is offset by one, so index 1 reads slotDates[0]; a date missing from
        // slotTimings yields null and the loop below throws.
        ArrayList<TimmingList> mTimmingListArrayList = activity.slotTimings.get(activity.slotDates.get(selectedIndex - 1));
        ArrayList<String> mTimeSlots = new ArrayList<String>();
        for (int i = 0; i < mTimmingListArrayList.size(); i++) {
            mTimeSlots.add(mTimmingListArrayList.get(i).getFromTime() + "-" + mTimmingListArrayList.get(i).getToTime());
        }

        activity.timeWheel.setItems(mTimeSlots);
        // Resetting to the first entry keeps the selection inside the new, possibly shorter list.
        activity.timeWheel.setSeletion(0);
    }
}
