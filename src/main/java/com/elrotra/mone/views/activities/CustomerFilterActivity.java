/*
 * Lets the user edit customer search criteria (name, email, mobile, product ordered, an order date
 * range, a total amount range and an order count range) and hands them back to the caller as
 * Intent extras. onCreate reads the current filter from the launch intent into the state fields,
 * fills the form and sets up both range bars. onClick then opens a date picker for either end of
 * the date range, resets everything, or validates the mobile and email fields and finishes with
 * RESULT_OK. The date and range listeners each receive this activity, so they share the same state
 * fields.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.widgets.RangeSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomerFilterActivity extends BaseScreen {

    /**
     * Built in onCreate after the layout is set, so it is null before that.
     */
    ViewHolder viewHolder;
    /**
     * Upper bound of the amount bar, taken from the launch extra and 0 if absent.
     */
    private int maxOrderAmount;
    private int totalOrdersPerCustomer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_filter);
        // Must follow setContentView, because binding looks the views up in the activity's current
        // layout and a required view that is not there would fail.
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle("Filter Customer");
        // The activity itself handles these clicks; onClick tells them apart by view id.
        viewHolder.acfBtnDateFrom.setOnClickListener(this);
        viewHolder.acfBtnDateTo.setOnClickListener(this);
        viewHolder.acfCancelFilter.setOnClickListener(this);
        viewHolder.acfApplyFilter.setOnClickListener(this);
        maxOrderAmount = getIntent().getIntExtra("MaxOrderAmount", 0);
        totalOrdersPerCustomer = getIntent().getIntExtra("TotalOrdersPerCustomer", 0);
        amountFrom = getIntent().getDoubleExtra("AMOUNTFROM", 0);
        // When the extra is absent, the default is the maximum amount as a double, e.g. 500
        // becomes 500.0.
        amountTo = getIntent().getDoubleExtra("AMOUNTTO", Double.parseDouble(String.valueOf(maxOrderAmount)));
        orderCountTo = getIntent().getIntExtra("TOTALORDERTO", totalOrdersPerCustomer);
        // The lower order-count default of 1 matches the minimum the count bar is given further
        // down.
        orderCountFrom = getIntent().getIntExtra("TOTALORDERFROM", 1);
        // Either date may be null when the caller passes none; when present, it is expected in the
        // yyyy-MM-dd HH:mm:ss form that dateTimeFormat parses.
        orderDateFrom = getIntent().getStringExtra("ORDERDATEFROM");
        orderDateTo = getIntent().getStringExtra("ORDERDATETO");
        msName = getIntent().getStringExtra("MSNAME");
        msEmail = getIntent().getStringExtra("MSEMAIL");
        msMobile = getIntent().getStringExtra("MSMOBILE");
        msProductName = getIntent().getStringExtra("MSPRODUCTNAME");
        viewHolder.acfName.setText(msName);
        viewHolder.acfEmail.setText(msEmail);
        viewHolder.acfMObile.setText(msMobile);
        viewHolder.acfProductOrdered.setText(msProductName);

        // An upper amount of 0 is treated as unset and widened to the full range; e.g. AMOUNTTO 0
        // with a maximum of 500 selects up to 500.
        if (amountTo == 0) {
            amountTo = maxOrderAmount;
        }
        // The range is set before the selected values so that those values are applied within the
        // new bounds.
        viewHolder.acfTotalAmount.setRangeValues(0, maxOrderAmount);
        viewHolder.acfTotalAmount.setSelectedMinValue(amountFrom);
        viewHolder.acfTotalAmount.setSelectedMaxValue(amountTo);

        // Same rule for order counts: a passed upper count of 0 becomes totalOrdersPerCustomer.
        if (orderCountTo == 0) {
            orderCountTo = totalOrdersPerCustomer;
        }
        viewHolder.acfTotalOrderCount.setRangeValues(1, totalOrdersPerCustomer);
        viewHolder.acfTotalOrderCount.setSelectedMinValue(orderCountFrom);
        viewHolder.acfTotalOrderCount.setSelectedMaxValue(orderCountTo);
        // Both dates are shown only when both are present; stored strings keep the full date-time
        // form, and the fields display just dd/MM/yyyy.
        if (orderDateTo != null && orderDateFrom != null) {
            try {
                Date dateTo = dateTimeFormat.parse(orderDateTo);
                Date dateFrom = dateTimeFormat.parse(orderDateFrom);
                viewHolder.acfBtnDateTo.setText(dateFormat.format(dateTo));
                viewHolder.acfBtnDateFrom.setText(dateFormat.format(dateFrom));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like Back, and the superclass still gets the item.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Used to cap both pickers at the current moment, so no future date can be chosen.
        Calendar today = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.acfBtnDateFrom:
                try {
                    // With no saved start date, parseDate yields the current time, so the picker
                    // starts from today's year and day.
                    Calendar cal = parseDate(orderDateFrom);
                    int year = cal.get(Calendar.YEAR);
                    // Without a saved start date the picker opens one month back
                    int month = (orderDateFrom == null || "".equalsIgnoreCase(orderDateFrom)) ? cal.get(Calendar.MONTH) - 1 : cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DATE);
                    // The listener from runPendingApiCall receives the chosen start date.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, runPendingApiCall(), year, month, day);
                    datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                    datePickerDialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.acfBtnDateTo:
                try {
                    Calendar cal = parseDate(orderDateTo);
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DATE);
                    // The end-date picker opens at the saved end date, or at today when there is
                    // none, and reports through the checkDailyRedirect listener.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, checkDailyRedirect(), year, month, day);
                    datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                    datePickerDialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.acfCancelFilter:
                resetFilter();
                break;

            case R.id.acfApplyFilter:
                // Everything but digits and dots is stripped before counting, so "12-34" leaves
                // "1234" (4 characters) and is rejected, while an empty field passes and means no
                // mobile filter.
                if (viewHolder.acfMObile.getText().toString().replaceAll("[^\\d.]", "").length() < 5 && viewHolder.acfMObile.getText().toString().trim() != null && !"".equalsIgnoreCase(viewHolder.acfMObile.getText().toString().trim())) {
                    showMessage(getString(R.string.msg_mobile_customer_search));
                } else if (!AppUtils.isValidEmailOrEmpty(viewHolder.acfEmail.getText().toString().trim())) {
                    showMessage(getString(R.string.error_invalid_email));
                } else {
                    Intent returnIntent = new Intent();
                    // Selected bar values go through their string form to a double, e.g. an
                    // Integer 250 becomes "250" and then 250.0.
                    amountFrom = Double.parseDouble(String.valueOf(viewHolder.acfTotalAmount.getSelectedMinValue()));
                    amountTo = Double.parseDouble(String.valueOf(viewHolder.acfTotalAmount.getSelectedMaxValue()));
                    // The casts rely on the order-count bar holding Integer values, as it gets int
                    // values in onCreate and resetFilter.
                    orderCountFrom = (Integer) viewHolder.acfTotalOrderCount.getSelectedMinValue();
                    orderCountTo = (Integer) viewHolder.acfTotalOrderCount.getSelectedMaxValue();
                    msName = viewHolder.acfName.getText().toString().trim();
                    msEmail = viewHolder.acfEmail.getText().toString().trim();
                    msMobile = viewHolder.acfMObile.getText().toString().trim();
                    msProductName = viewHolder.acfProductOrdered.getText().toString().trim();
                    returnIntent.putExtra("AMOUNTFROM", amountFrom);
                    returnIntent.putExtra("AMOUNTTO", amountTo);
                    returnIntent.putExtra("TOTALORDERFROM", orderCountFrom);
                    returnIntent.putExtra("TOTALORDERTO", orderCountTo);
                    // Dates are returned from the stored strings, not re-read from the text
                    // fields.
                    returnIntent.putExtra("ORDERDATEFROM", orderDateFrom);
                    returnIntent.putExtra("ORDERDATETO", orderDateTo);
                    returnIntent.putExtra("MSNAME", msName);
                    returnIntent.putExtra("MSEMAIL", msEmail);
                    returnIntent.putExtra("MSMOBILE", msMobile);
                    returnIntent.putExtra("MSPRODUCTNAME", msProductName);
                    // Extra keys match the ones onCreate reads, so the caller can pass the result
                    // straight back when it reopens this screen.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                break;
        }

    }

    /**
     * Instance initialisers run at construction, so both formats exist before onCreate uses them;
     * they follow the device's default locale and time zone.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Returns a calendar set to now for a null or empty string, otherwise the parsed time; a
     * malformed non-empty string throws ParseException, and the click handlers then catch it and
     * open no picker.
     */
    public Calendar parseDate(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        if (date != null && !"".equalsIgnoreCase(date)) {

            calendar.setTime(dateTimeFormat.parse(date));
        }
        return calendar;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * An inner class so it can pass the enclosing activity to the order-count listener; the bind
     * call fills every field from the activity's layout.
     */
    class ViewHolder {
        android.support.v7.widget.Toolbar toolbar;
        EditText acfName;
        EditText acfEmail;
        EditText acfMObile;
        EditText acfProductOrdered;
        EditText acfBtnDateFrom;
        EditText acfBtnDateTo;
        RangeSeekBar acfTotalAmount;
        TextView minacfTotalOrderCount;
        TextView maxacfTotalOrderCount;
        TextView minacfTotalAmount;
        TextView maxacfTotalAmount;
        Button acfCancelFilter;
        Button acfApplyFilter;
        LinearLayout llWebview;
        RangeSeekBar acfTotalOrderCount;

        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // Only the order-count bar gets a change listener here; the amount bar has none
            // attached.
            acfTotalOrderCount.setOnRangeSeekBarChangeListener(new RangeChangeListener(this, CustomerFilterActivity.this));
        }

    }

    /**
     * Current filter state, set from the launch intent, overwritten by reset and apply, and
     * visible to the listener classes in this package.
     */
    double amountFrom;
    double amountTo;
    int orderCountFrom;
    int orderCountTo;
    String orderDateFrom;
    String orderDateTo;
    String msName;
    String msEmail;
    String msMobile;
    String msProductName;

    /**
     * Returns a new listener on each call, bound to this activity, for the start-date picker.
     */
    public DatePickerDialog.OnDateSetListener runPendingApiCall() {
        return new DateFromListener(this);
    }

    public DatePickerDialog.OnDateSetListener checkDailyRedirect() {
        return new DateToListener(this);
    }

    /**
     * Moves both bars to their absolute bounds and empties every text field without closing the
     * screen; dates become empty strings, so a later apply returns "" for both date extras.
     */
    public void resetFilter() {
        amountFrom = Double.parseDouble(String.valueOf(viewHolder.acfTotalAmount.getAbsoluteMinValue()));
        amountTo = Double.parseDouble(String.valueOf(viewHolder.acfTotalAmount.getAbsoluteMaxValue()));
        orderCountFrom = (Integer) viewHolder.acfTotalOrderCount.getAbsoluteMinValue();
        orderCountTo = (Integer) viewHolder.acfTotalOrderCount.getAbsoluteMaxValue();
        msName = "";
        msEmail = "";
        msMobile = "";
        msProductName = "";
        orderDateFrom = "";
        orderDateTo = "";
        viewHolder.acfTotalOrderCount.setSelectedMinValue(orderCountFrom);
        viewHolder.acfTotalOrderCount.setSelectedMaxValue(orderCountTo);
        viewHolder.acfTotalAmount.setSelectedMinValue(amountFrom);
        viewHolder.acfTotalAmount.setSelectedMaxValue(amountTo);
        viewHolder.acfName.setText(msName);
        viewHolder.acfEmail.setText(msEmail);
        viewHolder.acfMObile.setText(msMobile);
        viewHolder.acfProductOrdered.setText(msProductName);
        viewHolder.acfBtnDateTo.setText(orderDateTo);
        viewHolder.acfBtnDateFrom.setText(orderDateFrom);
        // Hides the keyboard, which may still be up from a text field when the reset button is
        // tapped.
        AppUtils.hideKeyboard(this);
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to the llWebview layout, and a duration of 0 is handed to
        // AppUtils.
        AppUtils.showSnackbarWithDuration(viewHolder.llWebview, message, 0);
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgress() {
        // Shows the shared progress dialog with an empty message.
        AppUtils.showProgressDialog(this, "");
    }

}
