/*
 * Screen for adding a new delivery address or editing an existing one. onCreate reads the address
 * fields from intent extras (in "add" mode, the customer's country and decrypted mobile number
 * come from the "login" preferences instead), opens the DAOs, registers a presenter, fills the
 * country spinner and prefills the form. Picking a country, through the spinner or
 * onCountrySelected, rebuilds the phone formatter and reformats the contact number while its text
 * watcher is detached. The submit menu item sends the trimmed field values and the current country
 * fields to the presenter, and the AddressView callbacks show errors as snackbars or hand the
 * saved address back to the caller. A use-location row asks for permission and registers location
 * listeners, which onDestroy removes along with any pending handler work.
 */
package com.elrotra.mone.views.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.CountryCallback;
import com.elrotra.mone.callbacks.AddressView;
import com.elrotra.mone.presenter.DeliveryAddressPresenter2;
import com.elrotra.mone.provider.db.dao.CountryInfoDao;
import com.elrotra.mone.provider.db.dao.DeliveryAddressDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.FormValidator;
import com.elrotra.mone.views.adapters.CitySelectionAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddress_Edit_AddActivity extends LocationBasedActivity implements View.OnClickListener, ErrorView.ErrorListener, CountryCallback, AddressView, AdapterView.OnItemSelectedListener {
    static final String TAG = DeliveryAddress_Edit_AddActivity.class.getSimpleName();
    final FormValidator helper = new FormValidator();
    CountryInfoDao countryDao;
    ViewHolder viewHolder;
    LocationManager systemLocationManager;
    LocationManager providerLocationManager;
    Location lastKnownLocation;
    private DatabaseHelperProvider<DatabaseHelper> databaseHelperFactory;
    private DatabaseHelper database;
    private DeliveryAddressPresenter2 presenter;
    private PhoneNumberUtil phoneNumberUtil;
    private int selectedPosition = 0;
    private CitySelectionAdapter countryAdapter;
    private ArrayList<String> countryNames = new ArrayList<>();
    /**
     * Kept parallel to countryNames: index i of both lists describes the same spinner row, and
     * index 0 holds a placeholder entry, so a spinner position can index this list directly.
     */
    List<CountryInfo> countries = new ArrayList<CountryInfo>();
    private int openedFromSettingMenu;
    private String zipText; //For zipcode
    private String stateExtra;
    private String countryExtra;
    private String addressExtra;
    private String landmarkExtra;
    private String cityExtra;
    public String countryCode;
    private String contactNoExtra;
    private String zipExtra;
    private String mode;
    /**
     * Stays 0 when the intent has no "id" extra.
     */
    private int deliveryAddressId;
    private String serverAddressId;
    private Integer customerCountryId;
    /**
     * Last status passed to onLocationStatus; promptEnableLocation reads it to decide whether to
     * open the location settings.
     */
    private int locationStatus;
    private String addressText;
    private String landmarkText;
    private String cityText;
    private String stateText;
    private String contactNoText;
    private DeliveryAddressDao deliveryAddressDao;
    /**
     * Runs the delayed location fetchers posted by requestLocation; onDestroy removes everything
     * still pending on it.
     */
    final Handler handler = new Handler();
    /**
     * Every listener registered in requestLocation is kept here so onDestroy can unregister each
     * one.
     */
    final List<DeliveryAddressLocationListener> locationListeners = new ArrayList<>();
    String lastMessage = "";
    boolean firstLoad = true;
    TextWatcher contactNoWatcher;
    /**
     * Holds per-country formatting state: it is replaced whenever the country changes and cleared
     * after each full reformat.
     */
    AsYouTypeFormatter asYouTypeFormatter;
    protected String isdCode;
    public String countryName;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Populate the fields with extras from intent.
     */
    private void populateFields() {
        // Runs after setupViews, because it needs the countries list and phoneNumberUtil built
        // there; a null extra leaves its field untouched.
        Logger.debug(TAG, "displayValue()");
        if (addressExtra != null) {
            viewHolder.medtAddress.setText(addressExtra);
        }
        if (landmarkExtra != null) {
            viewHolder.edtTextLandmark.setText(landmarkExtra);
        }
        if (cityExtra != null) {
            viewHolder.medtCity.setText(cityExtra);
        }
        if (stateExtra != null) {
            viewHolder.medtState.setText(stateExtra);
        }
        if (countryExtra != null) {
            // Stays 0, the placeholder row, unless a country name equals countryExtra exactly (the
            // comparison is case-sensitive).
            int countryPos = 0;
            for (int c = 0; c < countries.size(); c++) {
                if (countries.get(c).getCountryName().equals(countryExtra)) {
                    Logger.debug(TAG, "Country Pos: " + countryPos);
                    countryPos = c;
                    break;
                }
            }
            viewHolder.mspCountrySelection.setSelection(countryPos);
            // The ISD and country codes are looked up by name, and the formatter is built for that
            // code so the prefilled number can be formatted; the contact field is enabled because
            // a country is now known.
            isdCode = countryDao.getCountryISDCode(countryExtra);
            countryCode = countryDao.getCountryCode(countryExtra);
            asYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode);
            viewHolder.medtContactNo.setEnabled(true);
        }
        if (contactNoExtra != null) {
            viewHolder.medtContactNo.setText(contactNoExtra);
        }
        if (zipExtra != null) {
            viewHolder.medtZip.setText(zipExtra);
        }
    }

    /**
     * Reformats the whole contact number for the current country and returns the length of the new
     * text, which is the cursor position at its end; an empty field is left as it is and gives 0.
     */
    final int formatContactNo() {
        int cursorPosition = 0;
        if (!TextUtils.isEmpty(viewHolder.medtContactNo.getText())) {
            String enteredText = viewHolder.medtContactNo.getText().toString();
            // Keeps only digits and dots, e.g. "(555) 0100" becomes "5550100".
            String cleanPhoneValue = enteredText.replaceAll("[^\\d.]", "");
            String formattedNumber = null;
            for (int i = 0; i < cleanPhoneValue.length(); i++) {
                // Each inputDigit call returns the number formatted so far, so only the last
                // result is kept; if nothing survives the cleanup, the loop never runs and
                // formattedNumber stays null.
                formattedNumber = asYouTypeFormatter.inputDigit(cleanPhoneValue.charAt(i));
            }
            // Resets the formatter so the next reformat starts from an empty number instead of
            // appending to these digits.
            asYouTypeFormatter.clear();
            viewHolder.medtContactNo.setText(formattedNumber);
            cursorPosition = viewHolder.medtContactNo.getText().length();
        }
        return cursorPosition;
    }

    /**
     * Rebuilds both spinner lists in step from the DAO, clearing them first so repeated calls do
     * not add duplicate rows.
     */
    private ArrayList<String> loadCountryNames() {
        List<CountryInfo> countryInfoList = countryDao.getAllCountryInfo();
        countryNames.clear();
        countries.clear();
        countryNames.add("Select Country");
        // Placeholder country matching the "Select Country" label, which keeps the two lists
        // aligned by index.
        countries.add(new CountryInfo("0", 0, "", "0"));
        if (countryInfoList.size() > 0) {
            for (CountryInfo countryScreenItem : countryInfoList) {
                // Label is the name followed by the ISD code in parentheses, e.g. a country with
                // ISD "+91" shows as "Name (+91)".
                countryNames.add(countryScreenItem.getCountryName() + " (" + countryScreenItem.getISDCode() + ")");
                countries.add(countryScreenItem);
            }
        }
        return countryNames;
    }

    final void requestLocation() {
        // This may show a rationale dialog or the system request; permission is checked again
        // directly below, so no listener is registered until it has been granted.
        checkLocationPermission();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            lastKnownLocation = getLastKnownLocation();
            providerLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = providerLocationManager.getProviders(true);
            for (String provider : providers) {
                DeliveryAddressLocationListener listener = new DeliveryAddressLocationListener(this);
                locationListeners.add(listener);
                // Asks for updates at most every 1000 ms with a minimum distance of 0 m, so every
                // fix is delivered.
                providerLocationManager.requestLocationUpdates(provider, 1000, 0, listener);
                lastKnownLocation = providerLocationManager.getLastKnownLocation(provider);
                lastKnownLocation = getLastKnownLocation();
                // Schedules a DeliveryAddressLocationFetcher to run 3000 ms later; this happens
                // once per enabled provider.
                handler.postDelayed(new DeliveryAddressLocationFetcher(this), 3000);
            }
        }
    }

    /**
     * Must run before populateFields and before any country selection, since both use
     * phoneNumberUtil and the countries list filled by loadCountryNames.
     */
    private void setupViews() {
        viewHolder.llUseLocation.setOnClickListener(this);
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        // The watcher is created here but attached only in onItemSelected and onCountrySelected.
        contactNoWatcher = new DeliveryAddressPhoneFormatWatcher(this);
        viewHolder.mspCountrySelection.setOnItemSelectedListener(this);
        countryAdapter = new CitySelectionAdapter(this,0,loadCountryNames());
        viewHolder.mspCountrySelection.setAdapter(countryAdapter);
    }

    /**
     * Returns true only when fine location is already granted; otherwise it shows the rationale
     * dialog or asks for the permission, then returns false.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // onClick opened a progress dialog before calling this; it is closed because no
            // location work follows without the permission.
            hideLoading();
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(this)
                        .setTitle("Location permission")
                        .setMessage("This application need to allow location permission")
                        .setPositiveButton(R.string.ok, new DeliveryAddressPermissionListener(this))
                        .create()
                        .show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void promptEnableLocation() {
        // 5: location services are disabled
        if (locationStatus == 5) {
            // 0x10 equals 16, the request code onActivityResult checks for.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK from the settings screen, the caller gets GpsEnabled=true and this screen
        // closes; any other result leaves the form open.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("GpsEnabled", true);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets an explicit cancel result before closing, so the caller receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the use-location row has this activity as its click listener; setupViews attaches
        // it.
        if (v.getId() == R.id.llUseLocation) {
            showLoading();
            requestLocation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliveryaddress_edit_add);
        // Binds every view first, because everything below reaches widgets through viewHolder.
        viewHolder = new ViewHolder(this);
        systemLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.editoraddnew_deliveryaddress_screen_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new DeliveryAddressEditBackListener(this));
        }
        SharedPreferences mSp = MoneApp.getSharedPrefs("login", MODE_PRIVATE);
        MoneApp.getSharedPrefs("user_info", MODE_PRIVATE).getInt("storeId", 0);

        // -1 when the extra is absent.
        openedFromSettingMenu = getIntent().getIntExtra("deliveryListScreenOpenedFromSettingMenu", -1);
        deliveryAddressId = getIntent().getIntExtra("id", 0);
        serverAddressId = getIntent().getStringExtra("serverAddressId");

        addressExtra = getIntent().getStringExtra("address");
        landmarkExtra = getIntent().getStringExtra("landmark");
        cityExtra = getIntent().getStringExtra("city");
        stateExtra = getIntent().getStringExtra("state");
        countryExtra = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");
        contactNoExtra = getIntent().getStringExtra("contactNo");
        zipExtra = getIntent().getStringExtra("zip");
        mode = getIntent().getStringExtra("mode");

        // The DAOs are created before the mode check because add mode looks up the country name
        // through countryDao.
        databaseHelperFactory = new DatabaseHelperProvider<>();
        database = databaseHelperFactory.getHelper(this);
        countryDao = new CountryInfoDao(database);
        deliveryAddressDao = new DeliveryAddressDao(database);

        if (mode.equals("add")) {
            customerCountryId = mSp.getInt("customerCountry", 0);
            countryExtra = countryDao.getCountryName(customerCountryId);
            // The mobile number is stored encrypted under "customerMobile" and is decrypted to
            // become the default contact number.
            contactNoExtra = CipherUtils.decrypt(mSp.getString("customerMobile", null));
            // A new address carries "0" as its server id.
            serverAddressId = "0";
            viewHolder.llUseLocation.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llUseLocation.setVisibility(View.GONE);
        }

        // The presenter is built with this activity as its AddressView; it is registered here and
        // unregistered in onDestroy.
        presenter = new DeliveryAddressPresenter2(this, database);
        presenter.register();
        setupViews();
        // populateFields must follow setupViews, because it looks up spinner positions in the
        // countries list built there.
        populateFields();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forgetpassword, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        AppUtils.hideKeyboard(this);
        presenter.unregister();
        handler.removeCallbacksAndMessages(null);
        // The list is only non-empty after requestLocation registered listeners, and that also
        // assigned providerLocationManager.
        for (DeliveryAddressLocationListener listener : locationListeners) {
            providerLocationManager.removeUpdates(listener);
        }
        // Each DAO is cleared and then nulled, so this block is skipped if it runs again.
        if (countryDao != null) {
            countryDao.clear();
            countryDao = null;
        }
        if (deliveryAddressDao != null) {
            deliveryAddressDao.clear();
            deliveryAddressDao = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes countries directly because the two lists are parallel; position 0
        // is the placeholder, so the contact field is disabled until a real country is picked.
        selectedPosition = position;
        asYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(countries.get(position).getCountryCode());
        if (position == 0) {
            viewHolder.medtContactNo.setEnabled(false);
        } else {
            viewHolder.medtContactNo.setEnabled(true);
        }
        countryName = countries.get(position).getCountryName();
        countryCode = countries.get(position).getCountryCode();
        isdCode = countries.get(position).getISDCode();
        countryAdapter.notifyDataSetChanged();
        // The watcher is detached so the programmatic setText below does not trigger it, then
        // reattached afterwards.
        viewHolder.medtContactNo.removeTextChangedListener(contactNoWatcher);
        if (!TextUtils.isEmpty(viewHolder.medtContactNo.getText())) {
            String enteredText = viewHolder.medtContactNo.getText().toString();
            String cleanPhoneValue = enteredText.replaceAll("[^\\d.]", "");
            String formattedNumber = null;
            for (int i = 0; i < cleanPhoneValue.length(); i++) {
                formattedNumber = asYouTypeFormatter.inputDigit(cleanPhoneValue.charAt(i));
            }
            asYouTypeFormatter.clear();
            viewHolder.medtContactNo.setText(formattedNumber);
        }
        viewHolder.medtContactNo.addTextChangedListener(contactNoWatcher);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_submit) {
            AppUtils.hideKeyboard(this);
            addressText = viewHolder.medtAddress.getText().toString().trim();
            landmarkText = viewHolder.edtTextLandmark.getText().toString().trim();
            cityText = viewHolder.medtCity.getText().toString().trim();
            stateText = viewHolder.medtState.getText().toString().trim();
            contactNoText = viewHolder.medtContactNo.getText().toString().trim();
            zipText = viewHolder.medtZip.getText().toString().trim();
            // The country fields are whatever the last spinner or dialog choice set
            // (populateFields sets isdCode and countryCode, while countryName is set only by the
            // selection callbacks). The presenter was built with this activity as its view.
            presenter.addUpdateDeliveryAddress2(addressText, landmarkText, cityText, stateText, countryCode, zipText, contactNoText, countryName, isdCode, deliveryAddressId, serverAddressId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showZipError(String message) {
        // Each field error shows its message in a snackbar and opens the keyboard on that field so
        // it can be corrected; showCountryError has no text field to focus.
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
        AppUtils.showKeyboard(this, viewHolder.medtZip);
    }

    @Override
    public void showAddressError(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
        AppUtils.showKeyboard(this, viewHolder.medtAddress);
    }

    @Override
    public void showCityError(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
        AppUtils.showKeyboard(this, viewHolder.medtCity);
    }

    @Override
    public void showCountryError(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
    }

    @Override
    public void showStateError(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
        AppUtils.showKeyboard(this, viewHolder.medtState);
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showMobileError(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
        AppUtils.showKeyboard(this, viewHolder.medtContactNo);
    }

    @Override
    public void showLoading() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showEmpty() {
        // Closes any progress dialog before showing the no-internet message.
        hideLoading();
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), 0);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
    }

    @Override
    public void showAddress(DeliveryAddressInfo addressInfo) {
        // Returns the saved address to the caller under the "deliveryAddress" extra with
        // RESULT_OK, then closes the screen.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("deliveryAddress", addressInfo);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onLocationStatus(int locationStatus, int numSatellites, String gpsSignalStrength, String networkSignalStrength) {
        switch (locationStatus) {
            case 4:
                // no location could be found
                AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, getString(R.string.location_not_found), 0);
                break;
            case 5:
                // location services are disabled
                AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, getString(R.string.msg_enable_location), 0);
                break;
        }
        // The status is stored after the message is shown so that promptEnableLocation can act on
        // it later.
        this.locationStatus = locationStatus;
    }

    @Override
    public void onCountrySelected(CountryInfo o) {
        // Works like onItemSelected for a country chosen outside the spinner: the spinner position
        // is not changed, and the contact field is always enabled.
        isdCode = o.getISDCode();
        countryCode = o.getCountryCode();
        countryName = o.getCountryName();
        viewHolder.medtContactNo.setEnabled(true);
        // The formatter is rebuilt for the chosen country before the number is reformatted.
        asYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode);
        // The watcher is detached so the reformat below does not trigger it, then reattached
        // afterwards.
        viewHolder.medtContactNo.removeTextChangedListener(contactNoWatcher);
        if (!TextUtils.isEmpty(viewHolder.medtContactNo.getText())) {
            String enteredText = viewHolder.medtContactNo.getText().toString();
            String cleanPhoneValue = enteredText.replaceAll("[^\\d.]", "");
            String formattedNumber = null;
            for (int i = 0; i < cleanPhoneValue.length(); i++) {
                formattedNumber = asYouTypeFormatter.inputDigit(cleanPhoneValue.charAt(i));
            }
            asYouTypeFormatter.clear();
            viewHolder.medtContactNo.setText(formattedNumber);
        }
        viewHolder.medtContactNo.addTextChangedListener(contactNoWatcher);
    }

    @Override
    public void showAddressStart() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching _ViewBinding class, which
     * fails if any of these views is missing from the layout.
     */
    static class ViewHolder {
        EditText medtAddress;
        EditText edtTextLandmark;
        EditText medtCity;
        EditText medtState;
        Spinner mspCountrySelection;
        EditText medtContactNo;
        EditText medtZip; //For zipcode
        CoordinatorLayout mCoordinatorLayout;
        Toolbar toolbar;
        ImageView mIvBranding;
        LinearLayout llUseLocation;
        LinearLayout LLFirst;
        ErrorView errorViewSearchLocality;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // The branding image is made visible only when MoneApp.isReady() returns true;
            // otherwise it keeps the visibility set in the layout.
            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }
}
