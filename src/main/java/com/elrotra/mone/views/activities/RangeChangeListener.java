/*
 * Mirrors a range seek bar's current bounds into the filter screen's minimum and maximum
 * total-amount text fields each time the range changes.
 */
package com.elrotra.mone.views.activities;

import com.elrotra.mone.views.widgets.RangeSeekBar;

//Listener to track range change event
class RangeChangeListener implements RangeSeekBar.OnRangeChangeListener {
    final CustomerFilterActivity.ViewHolder holder;
    final CustomerFilterActivity activity;

    RangeChangeListener(CustomerFilterActivity.ViewHolder holder, CustomerFilterActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, Object min, Object max) {
        // String.valueOf on an Object writes "null" if a bound arrives as null.
        holder.minacfTotalAmount.setText(String.valueOf(min));
        holder.maxacfTotalAmount.setText(String.valueOf(max));
    }
}
