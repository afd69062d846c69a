package com.elrotra.mone.views.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Stores the chosen end date on CustomerFilterActivity in two forms: dateTimeFormat text in
 * orderDateTo, and dateFormat text on the button.
 */
class DateToListener implements DatePickerDialog.OnDateSetListener {

  /**
   * Callback method to be invoked when the date has been set.
   *
   * @param view        The view associated with this listener.
   * @param year        The year that was set.
   * @param monthOfYear The month that was set (0-11) for compatibility with
   *                    {@link java.util.Calendar}.
   * @param dayOfMonth  The day of the month that was set.
   */
  @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // Values are re-read from the picker over the parameters. The month stays 0-11, as
    // Calendar.set expects.
    year = view.getYear();
    monthOfYear = view.getMonth();
    dayOfMonth = view.getDayOfMonth();
    // The time of day from getInstance is reset to midnight; the backend takes a midnight end as the whole day.
    Calendar calFrom = Calendar.getInstance();
    calFrom.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
    calFrom.set(Calendar.MILLISECOND, 0);
    activity.orderDateTo = activity.dateTimeFormat.format(calFrom.getTime());
    activity.viewHolder.acfBtnDateTo.setText(activity.dateFormat.format(calFrom.getTime()));
  }

  final CustomerFilterActivity activity;

  DateToListener(CustomerFilterActivity activity){
    this.activity = activity;
  }

}
